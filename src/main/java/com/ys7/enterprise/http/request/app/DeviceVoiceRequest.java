package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DeviceVoiceRequest extends BaseRequest {
    public int fileType;

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
