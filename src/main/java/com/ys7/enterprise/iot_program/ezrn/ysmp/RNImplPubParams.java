/*
 * Adapts the app's SaasPubParams to the MpPubParams interface, from which the mini-program SDK
 * reads its common request parameters. Most getters forward to a SaasPubParams getter. The rest
 * return fixed values, such as the product line, the pad flag and the extra parameter map.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp;

import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ysmp.api.MpPubParams;
import com.ys7.enterprise.iot_program.SaasPubParams;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class RNImplPubParams implements MpPubParams {

    /**
     * Read anew on every forwarding getter call, with nothing copied at construction; a null
     * params object fails only when such a getter is first called.
     */
    SaasPubParams pubParams;

    public RNImplPubParams(SaasPubParams params){
        pubParams = params;
    }

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getClientType() {
        return pubParams.getClientType();
    }

    @Override
    public String getClientVersion() {
        return pubParams.getVersionName2();
    }

    @Override
    public WritableNativeMap getExtraPubPrams() {
        // Each call builds a new map that holds only clientNo, set to web_site.
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("clientNo","web_site");
        return writableNativeMap;
    }

    @Override
    public String getFilePath() {
        return pubParams.getRnDirectory();
    }

    @Override
    public String getHardCode() {
        return pubParams.getHardwareCode();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    @Override
    public String getHost() {
        // getHost and getOpenApiHost both return getHost2, so the SDK uses one host for both.
        return pubParams.getHost2();
    }

    @Override
    public String getLanguage() {
        return pubParams.getLocale();
    }

    @Override
    public String getNetType() {
        return pubParams.getNetworkType();
    }

    @Override
    public String getOpenApiHost() {
        return pubParams.getHost2();
    }

    @Override
    public String getProductLine() {
        return "ys-syzj";
    }

    @Override
    public String getRegion() {
        return pubParams.getCountryCode();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return pubParams.getSslSocketFactory2();
    }

    @Override
    public String getSessionId() {
        return pubParams.getSessionId();
    }

    @Override
    public String getUserEmail() {
        return pubParams.getReservedParam();
    }

    @Override
    public String getUserId() {
        return pubParams.getSecondReservedParam();
    }

    @Override
    public String getUserPhone() {
        return pubParams.getUserPhone2();
    }

    @Override
    public boolean isCacheIp() {
        // The cache-IP flag follows the debug-mode flag of the wrapped params.
        return pubParams.isDebugMode();
    }

    @Override
    public boolean isPad() {
        return false;
    }
}
