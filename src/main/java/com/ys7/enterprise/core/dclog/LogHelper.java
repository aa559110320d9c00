package com.ys7.enterprise.core.dclog;

import android.util.Log;

/**
 * Internal logging of the dclog module; debug lines only while debugEnabled.
 */
class LogHelper {

    private static final String TAG = "EzvizLog";

    static boolean debugEnabled = false;

    static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    static void warn(String msg) {
        Log.w(TAG, msg);
    }

    static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
