package com.ys7.enterprise.push.api.request;

import androidx.annotation.Keep;

/**
 * Body of the push unregister call. excludeSign is set only when every other sign is cleared.
 */
@Keep
public class PushUnRegisteRequest {
    public String iotAppId;
    public String userId;
    public String clientSign;
    public String loginSessionId;
    public String excludeSign;
}
