// Stand-in for the vendor Wi-Fi config SDK (com.ezviz.sdk.configwifi.EZWiFiConfigManager). The device reached over
// its hotspot is a plain stand-in: it reports its serial, sees two networks, and joins the chosen one when a
// password comes with a token this manager handed out; the stand-in server reads isDeviceConfigured.
package com.ezviz.sdk.configwifi;

import com.ezviz.http.model.AccessDeviceInfo;
import com.ezviz.http.model.ConfigToken;
import com.ezviz.http.model.EzWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class EZWiFiConfigManager {
    /** Serial of the stand-in device behind the hotspot. */
    public static final String DEVICE_SERIAL = "IOT000000001";

    private static final Set<String> TOKENS = Collections.synchronizedSet(new HashSet<String>());
    private static final Set<String> CONFIGURED = Collections.synchronizedSet(new HashSet<String>());
    private static boolean showLog;

    public static void setApiUrl(String apiUrl) {
        Config.baseUrl = apiUrl;
    }

    public static void showLog(boolean show) {
        showLog = show;
    }

    public static ConfigToken getToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.add(token);
        return new ConfigToken(token, "lbs.device.example");
    }

    public static AccessDeviceInfo getAccessDeviceInfo() {
        AccessDeviceInfo info = new AccessDeviceInfo();
        info.devSubserial = DEVICE_SERIAL;
        info.devType = "CS-IOT-01";
        info.devFirmwareVersion = "V1.0.0";
        return info;
    }

    public static List<EzWifiInfo> getWifiList() {
        return new ArrayList<>(Arrays.asList(new EzWifiInfo("Office-WiFi", -45), new EzWifiInfo("Guest", -70)));
    }

    /** True when the device took the network: the token must be one handed out and a password given. */
    public static boolean startApConfig(String token, String lbsDomain, String ssid, String password) {
        if (token == null || !TOKENS.contains(token) || ssid == null || password == null || password.isEmpty()) {
            return false;
        }
        CONFIGURED.add(DEVICE_SERIAL);
        return true;
    }

    public static boolean isDeviceConfigured(String deviceSerial) {
        return CONFIGURED.contains(deviceSerial);
    }
}
