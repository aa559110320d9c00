package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class EzAccessTokenResponse extends BaseResponse<EzAccessTokenResponse.Data> {
    public static class Data implements Serializable {
        public String ezOpenAccessToken;
        public String appKey;
        public String secretKey;
    }
}
