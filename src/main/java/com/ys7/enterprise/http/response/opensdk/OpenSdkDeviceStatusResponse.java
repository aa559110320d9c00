package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class OpenSdkDeviceStatusResponse extends BaseResponse<OpenSdkDeviceStatusResponse.Data> {
    public static class Data implements Serializable {
        public int diskNum;
        public String diskState;
        public int nvrDiskNum;
    }
}
