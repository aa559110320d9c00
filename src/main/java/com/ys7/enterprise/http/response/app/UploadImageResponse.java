package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class UploadImageResponse extends BaseResponse<UploadImageResponse.Data> {
    public static class Data implements Serializable {
        public String imgUrl;
    }
}
