/*
 * Keeps app-wide flags and a few strings in one lazily opened multi-process MMKV instance. Every
 * getter and setter goes through getRemoteMMKV before it touches a key, and each boolean getter
 * returns false for a key that was never written. The platform choice is one string key with three
 * values. "0" is the default and means nothing has been chosen; "1" or "2" is stored by
 * setIsYzjPlatform. Both hasSelectCustomPlatform and isYzjPlatform read that key back.
 */
package com.ys7.enterprise.core.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {
    /**
     * Opened on first use and then shared by every accessor; MULTI_PROCESS_MODE lets other
     * processes of the app that open the same ID share these values.
     */
    private static MMKV mmkv;

    private static final String KEY_ALREADY_SHOW_PRIVACY = "KEY_ALREADY_SHOW_PRIVACY";
    private static final String KEY_AGREE_SUGGESTS = "KEY_AGREE_SUGGESTS";


    public static MMKV getRemoteMMKV() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from opening it twice.
        if (mmkv == null) {
            synchronized (MMKVUtil.class) {
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID("aidl_id", MMKV.MULTI_PROCESS_MODE);
                }
            }
        }
        return mmkv;
    }

    public static boolean isAlreadyShowPrivacy() {
        return getRemoteMMKV().getBoolean(KEY_ALREADY_SHOW_PRIVACY, false);
    }

    public static void setAlreadyShowPrivacy(boolean show) {
        getRemoteMMKV().putBoolean(KEY_ALREADY_SHOW_PRIVACY, show).apply();
    }

    public static boolean isAgreeSuggests() {
        return getRemoteMMKV().getBoolean(KEY_AGREE_SUGGESTS, false);
    }

    public static void setAgreeSuggests(boolean agree) {
        getRemoteMMKV().putBoolean(KEY_AGREE_SUGGESTS, agree).apply();
    }

    private static final String KEY_SAAS_LID = "saas_lid";
    private static final String KEY_IS_ALREADY_LOGIN = "isAlreadyLogin";
    private static final String KEY_IS_APP_FOREGROUND = "isRunOnForeground";

    public static boolean isAlreadyLogin() {
        return getRemoteMMKV().getBoolean(KEY_IS_ALREADY_LOGIN, false);
    }

    public static void setAlreadyLogin(boolean alreadyLogin) {
        getRemoteMMKV().putBoolean(KEY_IS_ALREADY_LOGIN, alreadyLogin).apply();
    }

    public static boolean isRunOnForeground() {
        return getRemoteMMKV().getBoolean(KEY_IS_APP_FOREGROUND, false);
    }

    public static void setIsRunOnForeground(boolean runOnForeground) {
        getRemoteMMKV().putBoolean(KEY_IS_APP_FOREGROUND, runOnForeground).apply();
    }

    public static String getLid() {
        // Returns the empty string when no lid has been stored.
        return getRemoteMMKV().getString(KEY_SAAS_LID, "");
    }

    public static void setLid(String lid) {
        getRemoteMMKV().putString(KEY_SAAS_LID, lid);
    }

    private static final String KEY_CUSTOM_PLATFORM = "custom_platform";
    private static final String VALUE_YS_PLATFORM = "1";
    private static final String VALUE_YZJ_PLATFORM = "2";
    private static final String VALUE_CUSTOM_PLATFORM = "0";

    public static boolean hasSelectCustomPlatform() {
        // Any stored value other than "0", such as "1" or "2", counts as a chosen platform; an
        // absent key reads as "0" and gives false.
        String customPlatform = getRemoteMMKV().getString(KEY_CUSTOM_PLATFORM, VALUE_CUSTOM_PLATFORM);
        if (VALUE_CUSTOM_PLATFORM.equals(customPlatform)) {
            return false;
        }
        return true;
    }

    public static boolean isYzjPlatform() {
        String customPlatform = getRemoteMMKV().getString(KEY_CUSTOM_PLATFORM, VALUE_CUSTOM_PLATFORM);
        if (VALUE_YZJ_PLATFORM.equals(customPlatform)) {
            return true;
        }
        return false;
    }

    /**
     * Passing false stores "1", not "0", so after any call to this method hasSelectCustomPlatform
     * returns true.
     */
    public static void setIsYzjPlatform(boolean isYzjPlatform) {
        String value;
        if (isYzjPlatform) {
            value = VALUE_YZJ_PLATFORM;
        } else {
            value = VALUE_YS_PLATFORM;
        }
        getRemoteMMKV().putString(KEY_CUSTOM_PLATFORM, value).apply();
    }

}
