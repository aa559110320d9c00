// Stand-in for the vendor network-setup library's error list (com.videogo.wificonfig.ConfigWifiErrorEnum).
package com.videogo.wificonfig;

public enum ConfigWifiErrorEnum {
    CONFIG_TIMEOUT(115, "config timeout"),
    VERIFY_CODE_ERROR(120, "device verify code error"),
    NO_LOCATION_PERMISSION(501, "no permission to read the Wi-Fi");

    public final int code;
    public final String description;

    ConfigWifiErrorEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
