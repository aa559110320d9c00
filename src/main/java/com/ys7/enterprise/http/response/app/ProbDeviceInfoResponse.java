package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class ProbDeviceInfoResponse extends BaseResponse<ProbDeviceInfoResponse.Data> {
    public static class Data implements Serializable {
        public String supportExt;
        public String model;
        public boolean subDevice;
        public String displayName;
        public String defaultPicPath;
        public String parentCategory;
    }
}
