package com.ys7.enterprise.wificonfig.ui.iracc;

/**
 * What the air-conditioner gateway setup has learnt so far, shared by its screens: the user token, the gateway's
 * details and the Wi-Fi chosen for it.
 */
public class IRACCStaticConstant {
    public static String token;
    public static String apVersion;
    public static String firmwareVersion;
    public static String subSerial;
    public static String devType;
    public static String deviceSerial;
    public static String wifiSsid;
    public static String wifiPassword;
}
