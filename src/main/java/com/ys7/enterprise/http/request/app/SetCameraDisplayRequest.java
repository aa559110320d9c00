package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class SetCameraDisplayRequest extends BaseRequest {
    public String deviceSerial;
    public String channelNos;
    public int isDelete;
    public int isAdd;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setChannelNos(String channelNos) {
        this.channelNos = channelNos;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }
}
