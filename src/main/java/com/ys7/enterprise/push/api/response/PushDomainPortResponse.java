package com.ys7.enterprise.push.api.response;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.BaseResponse;

/**
 * Push server address answered by the server info call.
 */
@Keep
public class PushDomainPortResponse extends BaseResponse {
    public PushConfig pushConfigVo;

    @Keep
    public static class PushConfig {
        public String pushDasDomain;
        public int pushDasPort;
    }
}
