// Stand-in for the mini-program SDK's CallHelper: answers a JS callback with {code, msg} (0 means success).
package com.videogo.ysmp.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

public class CallHelper {
    public static final int CODE_INTERNAL_ERROR = -1;

    public static void callSucceed(Callback callback) {
        call(callback, 0, "success");
    }

    public static void internalError(String message, Callback callback) {
        internalError(message, CODE_INTERNAL_ERROR, callback);
    }

    public static void internalError(String message, int code, Callback callback) {
        call(callback, code, message);
    }

    private static void call(Callback callback, int code, String message) {
        if (callback == null) {
            return;
        }
        WritableMap result = Arguments.createMap();
        result.putInt("code", code);
        result.putString("msg", message);
        callback.invoke(result);
    }
}
