/*
 * Sets the access token on the EZOpenSDK singleton, then stores the trusted flag through MMKVUtil.
 */
package com.ys7.enterprise.core.util;

import com.videogo.openapi.EZOpenSDK;
import com.ys7.enterprise.tools.MMKVUtil;

public class EZOpenSDKWapper {
    /**
     * 设置token，保存在openSDK中
     *
     * @param accessToken：token
     */
    public static void setAccessToken(String accessToken, boolean trusted) {
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        MMKVUtil.setTrusted(trusted);
    }
}
