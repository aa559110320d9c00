/*
 * Stores a Wi-Fi password per device serial and a single organization id through SPUtils, and
 * keeps the last saved serial and the id in static fields.
 */
package com.ys7.enterprise.wificonfig.device;

import com.ys7.enterprise.wificonfig.util.SPUtils;

public class DeviceCache {
    private static final String WIFI_KEY_PREFIX = "wifi_pre_";
    private static String deviceSerial;

    public static void saveWifiPassword(String deviceSerial, String password) {
        DeviceCache.deviceSerial = deviceSerial;
        SPUtils.getInstance().putString(WIFI_KEY_PREFIX + deviceSerial, password);
    }

    public static String getDeviceSerial() {
        return deviceSerial;
    }

    public static String getWifiPassword(String deviceSerial) {

        // Returns the empty string when no password was stored for this serial.
        return SPUtils.getInstance().getString(WIFI_KEY_PREFIX + deviceSerial, "");
    }

    private static long organizationId = -1L;
    private static final String ORGANIZATION_ID_KEY = "DeviceCache.ORGANIZATION_ID";

    public static void saveOrganizationId(long id) {
        organizationId = id;
        SPUtils.getInstance().putLong(ORGANIZATION_ID_KEY, organizationId);
    }

    public static long getOrganizationId() {
        // The in-memory value is the default, so -1 comes back until an id has been saved.
        organizationId = SPUtils.getInstance().getLong(ORGANIZATION_ID_KEY, organizationId);
        return organizationId;
    }
}
