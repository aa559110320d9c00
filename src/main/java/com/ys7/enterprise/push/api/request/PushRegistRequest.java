package com.ys7.enterprise.push.api.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Body of the push register call.
 */
@Keep
public class PushRegistRequest {
    public String iotAppId;
    public String userId;
    public String clientSign;
    public String clientName;
    public int clientVersion;
    public String clientBrand;
    public String loginSessionId;
    public String extJson;
    public List<PushChannel> channelRegisterInfo;

    /**
     * One push channel of the SDK and its token.
     */
    @Keep
    public static class PushChannel {
        public int channel;
        public String token;
    }
}
