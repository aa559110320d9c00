/*
 * Keeps the chosen organization id and remembered Wi-Fi credentials in SPUtil storage, plus the
 * last saved SSID in a static field. Passwords are stored per network name, so several networks
 * can be remembered at once.
 */
package com.ys7.enterprise.linking.device;

import com.ys7.enterprise.tools.SPUtil;

/**
 * 已记忆数据的存储类
 */
public class DeviceCache {

    private static final String KEY_ORGANIZATION_ID = "DeviceCache.ORGANIZATION_ID";

    private static final String WIFI_NAME_PRE = "wifi_pre_";

    /**
     * 组织id
     */
    public static long organizationId() {
        // -1 comes back until setOrganizationId has stored a value.
        return SPUtil.getLong(KEY_ORGANIZATION_ID, -1l);
    }

    /**
     * wifi名称字段
     */
    private static String WIFI_SSID = null;

    /**
     * 保存wifi信息，可用于wifi配置
     */
    public static void saveWifiInfo(String ssid, String password) {
        // The SSID lives only in memory, so after the process restarts ssid() is null while
        // wifiPassword still finds the stored password; a network named "Office" is kept under the
        // key "wifi_pre_Office".
        WIFI_SSID = ssid;
        SPUtil.putString(WIFI_NAME_PRE + ssid, password);

    }

    /**
     * 设置企业ID。
     *
     * @param organizationId 企业ID
     */
    public static void setOrganizationId(
            final long organizationId) {
        SPUtil.putLong(KEY_ORGANIZATION_ID, organizationId);
    }

    public static String ssid() {
        return WIFI_SSID;
    }

    public static String wifiPassword(String ssid) {
        // Gives an empty string for a network that was never saved.
        return SPUtil.getString(WIFI_NAME_PRE + ssid, "");
    }

}
