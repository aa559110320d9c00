// Stand-in for the vendor Wi-Fi config SDK's settings (com.ezviz.sdk.configwifi.Config): the API address in use.
package com.ezviz.sdk.configwifi;

public class Config {
    public static String baseUrl = "";
}
