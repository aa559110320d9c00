package com.ys7.enterprise.iot_linking.data;

import com.ys7.enterprise.tools.SPUtil;

/** Remembers the password typed for each Wi-Fi name, to offer it again. */
public class DeviceCache {
    private static final String KEY_PREFIX = "iot_wifi_password_";

    public static String getWifiPassword(String ssid) {
        return SPUtil.getString(KEY_PREFIX + ssid, "");
    }

    public static void saveWifiPassword(String ssid, String password) {
        SPUtil.putString(KEY_PREFIX + ssid, password);
    }
}
