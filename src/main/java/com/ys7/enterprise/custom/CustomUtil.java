package com.ys7.enterprise.custom;

/**
 * Settings of the app edition. This build is the standard edition: no custom label, logo, store
 * or channel, the native workbench (edition code "0") and the device, org and mine tabs.
 */
public class CustomUtil {
    /** Open-platform requests follow the server setting (read at start from MMKV). */
    public static boolean debugEnabled;
    /** The public (SaaS) edition was chosen on the platform screen. */
    public static boolean isPublicEdition;

    public static boolean isPublic() {
        return isPublicEdition;
    }

    /** The word shown in place of "企业"; empty keeps "企业". */
    public static String getEditionLabel() {
        return "";
    }

    public static String getEditionCode() {
        return "0";
    }

    public static String getChannelName() {
        return "";
    }

    public static String getStoreName() {
        return "";
    }

    public static String getLogoUrl() {
        return "";
    }

    public static String getGyAppUrl() {
        return "";
    }

    public static String getDeviceTabKey() {
        return "tab_device";
    }

    public static String getDeviceTabTitle() {
        return "设备";
    }

    public static String getDeviceTabUri() {
        return ButtonUri.TAB_DEVICE.getUri();
    }

    public static String getOrgTabKey() {
        return "tab_org";
    }

    public static String getOrgTabTitle() {
        return "组织";
    }

    public static String getOrgTabUri() {
        return ButtonUri.TAB_ORG.getUri();
    }

    public static String getMineTabKey() {
        return "tab_mine";
    }

    public static String getMineTabTitle() {
        return "我的";
    }

    public static String getMineTabUri() {
        return ButtonUri.TAB_MINE.getUri();
    }
}
