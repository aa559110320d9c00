// Stand-in for the vendor network-setup SDK's log helper (com.ezviz.sdk.configwifi.common.LogUtil), on android.util.Log.
package com.ezviz.sdk.configwifi.common;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
