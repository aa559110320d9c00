/*
 * Wraps a single lazily created MMKV store, opened in multi-process mode under a fixed ID, in
 * static typed getters and setters for app flags, platform choice, hardware codes, login, session
 * and account values. Every accessor goes through getInstance, and putX called directly or after
 * edit() reaches the same entries. Several string getters migrate lazily: when their MMKV entry is
 * absent they read a legacy value through SPUtil and write it back, so later calls find it stored
 * and skip the fallback. Every boolean getter defaults to false when its key was never written.
 */
package com.ys7.enterprise.tools;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {


    private static final String BLANK = "";

    /**
     * Read by getHardwareCode; written by both setHardwareCode and setSaasHardwareCodeFromware.
     */
    private static final String KEY_HARD_WARE_CODE = "SaasHardwareCodeFromware";
    private static final String KEY_OLD_HARD_WARE_CODE = "old_SaasHardwareCodeFromware";
    /**
     * KEY_BLANK and KEY_DEFAULT_SERVER_HOST are both BLANK, so the string, int, port, user-id and
     * default-host accessors all address one entry.
     */
    private static final String KEY_BLANK = BLANK;
    /**
     * Same literals as SPKeys.KEY_ALREADY_SHOW_PRIVACY and SPKeys.KEY_AGREE_SUGGESTS, so these
     * name the same entries whichever constant is used against this store.
     */
    private static final String KEY_ALREADY_SHOW_PRIVACY = "KEY_ALREADY_SHOW_PRIVACY";
    private static final String KEY_AGREE_SUGGESTS = "KEY_AGREE_SUGGESTS";

    public static void setAlreadyShowPrivacy(boolean alreadyShowPrivacy) {
        getInstance().putBoolean(KEY_ALREADY_SHOW_PRIVACY, alreadyShowPrivacy).apply();
    }


    /**
     * A fresh install reads false; isAgreePrivacy returns this same flag.
     */
    public static boolean isAlreadyShowPrivacy() {
        return getInstance().getBoolean(KEY_ALREADY_SHOW_PRIVACY, false);
    }


    public static void setAgreeSuggests(boolean isAgree) {
        getInstance().putBoolean(KEY_AGREE_SUGGESTS, isAgree).apply();
    }


    public static boolean isAgreeSuggests() {
        return getInstance().getBoolean(KEY_AGREE_SUGGESTS, false);
    }

    public static void setTrusted(boolean isTrusted) {
        // The inline literal must stay identical to the one read in isTrusted.
        getInstance().putBoolean("EZopensdk_is_trust", isTrusted).apply();
    }

    public static boolean isTrusted() {
        return getInstance().getBoolean("EZopensdk_is_trust", false);
    }

    private static final String KEY_OPEN_SDK_LOG_DEBUG = "mmkv_ez_open_sdk_log_debug";
    public static void setOpenSdkLogDebug(boolean openSdkLogDebug) {
        getInstance().edit().putBoolean(KEY_OPEN_SDK_LOG_DEBUG, openSdkLogDebug).apply();
    }
    public static boolean isOpenSdkLogDebug() {
        return getInstance().getBoolean(KEY_OPEN_SDK_LOG_DEBUG, false);
    }

    private static final String KEY_PUSH_SDK_LOG_DEBUG = "mmkv_ez_push_sdk_log_debug";
    public static void setPushSdkLogDebug(boolean pushSdkLogDebug) {
        getInstance().edit().putBoolean(KEY_PUSH_SDK_LOG_DEBUG, pushSdkLogDebug).apply();
    }
    public static boolean isPushSdkLogDebug() {
        return getInstance().getBoolean(KEY_PUSH_SDK_LOG_DEBUG, false);
    }

    private static final String KEY_HTTP_HOOK = "mmkv_ez_open_sdk_http_hook";
    public static void setHttpHookEnabled(boolean httpHook) {
        getInstance().edit().putBoolean(KEY_HTTP_HOOK, httpHook).apply();
    }
    public static boolean isHttpHookEnabled() {
        return getInstance().getBoolean(KEY_HTTP_HOOK, false);
    }


    /**
     * Defaults to "0" when unset, and any other value counts: after setCustomPlatform(false)
     * stores "1" this returns true while isSaasPlatform is false; after setCustomPlatform(true)
     * stores "2" both are true; never set, both are false.
     */
    public static boolean isCustomPlatform() {
        return !"0".equals(getInstance().getString("custom_platform", "0"));
    }

    public static boolean isSaasPlatform() {
        return "2".equals(getInstance().getString("custom_platform", "0"));
    }

    /**
     * Writes the code under two keys, but getHardwareCode reads only KEY_HARD_WARE_CODE, so the
     * two entries stay in step only while callers use this setter.
     */
    public static void setHardwareCode(String code) {
        getInstance().putString(SPKeys.KEY_HARD_WARE_CODE_2_1, code).apply();
        getInstance().edit().putString(KEY_HARD_WARE_CODE, code).apply();
    }
    public static void setOldHardwareCode(String code) {
        getInstance().edit().putString(KEY_OLD_HARD_WARE_CODE, code).apply();
    }

    public static void setStringValue(String code) {
        getInstance().putString(KEY_BLANK, code);
    }
    public static void setIntValue(int port) {
        getInstance().edit().putInt(KEY_BLANK, port).apply();
    }

    public static void setBlankKeyString(String value) {
        getInstance().edit().putString(KEY_BLANK, value).apply();
    }

    /**
     * Returns 8666 when no int is stored under KEY_BLANK.
     */
    public static int getPort() {
        return getInstance().getInt(KEY_BLANK, 8666);
    }

    public static boolean isAlreadyLogin() {
        // Declared locally, so this literal must match the one in setAlreadyLogin; the foreground
        // pair below follows the same rule.
        String KEY_IS_ALREADY_LOGIN = "isAlreadyLogin";
        return getInstance().getBoolean(KEY_IS_ALREADY_LOGIN, false);
    }

    public static void setAlreadyLogin(boolean isAlreadyLogin) {
        String KEY_IS_ALREADY_LOGIN = "isAlreadyLogin";
        getInstance().putBoolean(KEY_IS_ALREADY_LOGIN, isAlreadyLogin).apply();
    }

    public static boolean isRunOnForeground() {
        String KEY_IS_RUN_ON_FOREGROUND = "isRunOnForeground";
        return getInstance().getBoolean(KEY_IS_RUN_ON_FOREGROUND, false);
    }

    public static void setRunOnForeground(boolean runOnForeground) {
        String KEY_IS_RUN_ON_FOREGROUND = "isRunOnForeground";
        getInstance().putBoolean(KEY_IS_RUN_ON_FOREGROUND, runOnForeground).apply();
    }

    private static final String KEY_APP_UUID = "mmkv_app_uuid";
    public static void setAppUuid(String appUuid) {
        getInstance().putString(KEY_APP_UUID, appUuid);
    }
    public static String getAppUuid() {
        // Null, not an empty string, signals that no UUID was ever stored.
        return getInstance().getString(KEY_APP_UUID, null);
    }

    private static final String KEY_GLOBAL_USER_NAME = "mmkv_GlobalUserName";
    public static void setGlobalUserName(String userName) {
        getInstance().edit().putString(KEY_GLOBAL_USER_NAME, userName).apply();
    }
    public static String getGlobalUserName() {
        // A null read means the entry was never written; the value SPUtil returns for the legacy
        // key is then stored, so later calls skip the fallback.
        String userName = getInstance().getString(KEY_GLOBAL_USER_NAME, null);
        if (userName == null) {
            userName = SPUtil.getString("KEY_USER_NAME", "");
            setGlobalUserName(userName);
        }
        return userName;
    }

    private static final String KEY_REGISTER_TOKEN_JSON = "mmkv_register_token_json";
    public static void setRegisterTokenJson(String tokenJson) {
        getInstance().edit().putString(KEY_REGISTER_TOKEN_JSON, tokenJson).apply();
    }
    public static String getRegisterTokenJson() {
        // Same migrate-on-first-read pattern as getGlobalUserName, seeded from the legacy
        // registerTokenJson key.
        String tokenJson = getInstance().getString(KEY_REGISTER_TOKEN_JSON, null);
        if (tokenJson == null) {
            tokenJson = SPUtil.getString("registerTokenJson", "");
            setRegisterTokenJson(tokenJson);
        }
        return tokenJson;
    }

    private static final String KEY_GLOBAL_ACCOUNT = "mmkv_GlobalAccount";
    public static void setGlobalAccount(String account) {
        getInstance().edit().putString(KEY_GLOBAL_ACCOUNT, account).apply();
    }
    public static String getGlobalAccount() {
        // Same migrate-on-first-read pattern, seeded from the legacy account key.
        String account = getInstance().getString(KEY_GLOBAL_ACCOUNT, null);
        if (account == null) {
            account = SPUtil.getString("LoginPresenter.KEY_ACCOUNT", "");
            setGlobalAccount(account);
        }
        return account;
    }

    public static void setCustomPlatform(boolean isCustom) {
        // Never writes "0", so after any call isPlatformSelected and isCustomPlatform both return
        // true.
        final String value = isCustom ? "2" : "1";
        getInstance().putString("custom_platform", value).apply();
    }

    public static void setPrivacyProtocolUpdateKey(long customerId, String privacyProtocolUpdateKey) {
        // One entry per customer: customerId 42 gets the key ending in _42, and the getter returns
        // "" for a customer never written.
        getInstance().edit().putString("mmkv_auto_read_privacy_protocol_update_key_"+customerId, privacyProtocolUpdateKey).apply();
    }

    public static String getPrivacyProtocolUpdateKey(long customerId) {
        return getInstance().getString("mmkv_auto_read_privacy_protocol_update_key_"+customerId, "");
    }


    private static final String KEY_DEFAULT_SERVER_HOST = BLANK;
    public static String getDefaultServerHost() {
        // The built-in host is returned only while nothing is stored under this key, which
        // KEY_BLANK shares.
        return getInstance().getString(KEY_DEFAULT_SERVER_HOST, "app.service.example");
    }

    public static String getHardwareCode() {
        return getInstance().getString(KEY_HARD_WARE_CODE, null);
    }

    public static String getOldHardwareCode() {
        return getInstance().getString(KEY_OLD_HARD_WARE_CODE, null);
    }

    public static String getBlankKeyString() {
        return getInstance().getString(KEY_BLANK, "");
    }

    public static void setSessionId(String value) {
        getInstance().edit().putString("mmkv_user_sessionId", value).apply();
    }

    public static String getSessionId() {
        // Same migrate-on-first-read pattern, seeded from the legacy sessionId key.
        String sessionId = getInstance().getString("mmkv_user_sessionId", null);
        if (sessionId == null) {
            sessionId = SPUtil.getString("sessionId", "");
            setSessionId(sessionId);
        }
        return sessionId;
    }

    public static void setEmptyKeyString(String value) {
        getInstance().edit().putString(KEY_BLANK, value).apply();
    }

    public static String getUserId() {
        // Same migrate-on-first-read pattern, but the entry is the KEY_BLANK one that the port and
        // other blank-key accessors also use.
        String userId = getInstance().getString(KEY_BLANK, null);
        if (userId == null) {
            userId = SPUtil.getString("userId", "");
            setEmptyKeyString(userId);
        }
        return userId;
    }

    public static boolean isAgreePrivacy() {
        return isAlreadyShowPrivacy();
    }

    public static void setUserId(String userId) {
        setEmptyKeyString(userId);
    }

    public static void saveUserName(String userName) {
        setGlobalUserName(userName);
    }

    /** True once a platform was chosen (setCustomPlatform writes "1" or "2"). */
    public static boolean isPlatformSelected() {
        return isCustomPlatform();
    }

    public static void setSaasHardwareCodeFromware(String code) {
        getInstance().edit().putString(KEY_HARD_WARE_CODE, code).apply();
    }

    private static final String KEY_PLATFORM_KEY = "mmkv_platform_key";
    private static final String KEY_LAST_PLATFORM_KEY = "mmkv_last_platform_key";
    /**
     * Reads KEY_PLATFORM_KEY, a different entry from the one setLastPlatformKey writes; "" when
     * unset.
     */
    public static String getPlatformKey() {
        return getInstance().getString(KEY_PLATFORM_KEY, "");
    }

    public static void setLastPlatformKey(String platformKey) {
        getInstance().edit().putString(KEY_LAST_PLATFORM_KEY, platformKey).apply();
    }

    /**
     * Created on the first getInstance call and then reused by every accessor.
     */
    private static MMKV instance;

    /**
     * Double-checked locking: the outer null test avoids taking the class lock once the store
     * exists, and the inner test stops two threads that both saw null from opening it twice.
     */
    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (MMKVUtil.class) {
                if (instance == null) {
                    instance = MMKV.mmkvWithID("aidl_id", MMKV.MULTI_PROCESS_MODE);
                }
            }
        }

        return instance;
    }



}
