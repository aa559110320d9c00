package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class OpenSdkDeviceUpgradeStatusResponse extends BaseResponse<OpenSdkDeviceUpgradeStatusResponse.Data> {
    public static class Data implements Serializable {
        public int status;
        public int progress;
    }
}
