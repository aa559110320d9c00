// Stand-in for the vendor open-platform SDK's request settings (com.videogo.openapi.EzvizAPI): keeps
// the server address and the app key; no requests are made from here.
package com.videogo.openapi;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();
    private String serverUrl;
    private String webUrl;
    private String appKey = "";

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(String apiUrl, String webUrl) {
        this.serverUrl = apiUrl;
        this.webUrl = webUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    /** Network type as the SDK reports it; the stand-in is always on WLAN. */
    public String getNetType() {
        return "wifi";
    }
}
