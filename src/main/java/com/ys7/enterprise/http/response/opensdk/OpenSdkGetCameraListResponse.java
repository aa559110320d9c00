package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class OpenSdkGetCameraListResponse extends BaseResponse<List<OpenSdkGetCameraListResponse.Data>> {
    public static class Data implements Serializable {
        public String deviceSerial;
        public String channelName;
        public int channelNo;
    }
}
