/*
 * Base for request bodies, carrying clientType, saasAppKey, customno and clientVersion beside each
 * subclass's fields; each construction reads the channel and store names at that moment.
 */
package com.ys7.enterprise.http.request;

import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.tools.SPUtil;

public class BaseRequest {
    public static final int DEFAULT_PAGE_SIZE = 15;
    public static final int DEFAULT_PAGE_NO = 1;

    private String clientType = "3";
    private String saasAppKey = CustomUtil.getChannelName();
    private String customno = RequestUtil.getCustomNo();

    /**
     * Version code of the app, set by the calls whose answer depends on it.
     */
    private int clientVersion;

    private String getSaasAppKeyEs() {
        String saasKey = "vendorApp";
        String strBaseUrl = SPUtil.getString("KEY_SERVER_CONFIG", "vendorApp");
        try {
            if (!strBaseUrl.equals("https://es.vendor.example")) {
                // 去掉协议头
                String saasUrl = strBaseUrl.split("//")[1];
                // 取第一级域名作为key
                saasKey = saasUrl.split("\\.")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saasKey;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }
}
