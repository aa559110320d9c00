/*
 * Serializable payload with a token, a device ID, a domain and a nested Wi-Fi SSID and password,
 * all kept in public fields.
 */
package com.ys7.enterprise.wificonfig.api.request;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IRACCWifiConfigRequest implements Serializable {

    public WifiInfoBean wifi_info;
    public String token;
    public String device_id;
    public String lbs_domain;

    @Keep
    public static class WifiInfoBean implements Serializable {

        public String ssid;
        public String password;
    }
}
