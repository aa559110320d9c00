package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class OpenSdkDeviceStorageResponse extends BaseResponse<OpenSdkDeviceStorageResponse.Data> {
    public static class Data implements Serializable {
        public int status;
        public long expireTime;
        public int validDays;
        public int totalDays;
    }
}
