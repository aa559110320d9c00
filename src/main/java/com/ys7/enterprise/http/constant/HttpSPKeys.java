package com.ys7.enterprise.http.constant;

/**
 * Preference keys read by HttpCache, kept beside host strings.
 */
public interface HttpSPKeys {

    String SERVER_CONFIG_KEY = "KEY_SERVER_CONFIG";
    String USER_CACHE_KEY = "KEY_USER_CACHE";
    String RN_HOT_RELOAD_KEY = "KEY_RN_HOT_RELOAD";
    /** LAN address of the air-conditioner gateway (IRACCFactory); UrlConstants.HOST_IRACC when unset. */
    String IRACC_HOST_KEY = "KEY_IRACC_HOST";
    /** Host of the app's version check (the two YsRetrofit); their own URL when unset. */
    String VERSION_HOST_KEY = "KEY_VERSION_HOST";
    String API_HOST = "https://api.vendor.example";
    String TEST_HOST = "http://test12.vendor-test.example";
    String ENV_FOLLOW_LABEL = "跟随系统环境";
}
