// Stand-in for the vendor stream SDK's logger (com.ez.stream.LogUtil): writes to the Android log.
package com.ez.stream;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
