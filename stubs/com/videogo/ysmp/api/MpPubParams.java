// Stand-in for the mini-program SDK's com.videogo.ysmp.api.MpPubParams: the common parameters the host app
// hands to the mini-program / RN runtime.
package com.videogo.ysmp.api;

import com.facebook.react.bridge.WritableNativeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public interface MpPubParams {
    String getAppId();

    String getClientType();

    String getClientVersion();

    WritableNativeMap getExtraPubPrams();

    String getFilePath();

    String getHardCode();

    HostnameVerifier getHostnameVerifier();

    String getHost();

    String getLanguage();

    String getNetType();

    String getOpenApiHost();

    String getProductLine();

    String getRegion();

    SSLSocketFactory getSSLSocketFactory();

    String getSessionId();

    String getUserEmail();

    String getUserId();

    String getUserPhone();

    boolean isCacheIp();

    boolean isPad();
}
