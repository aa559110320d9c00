// Stand-in for the mini-program SDK's ExceptionHandler: logs exceptions that a callback threw.
package com.videogo.ysmp.core;

import android.util.Log;

public class ExceptionHandler {
    public static void handleException(Throwable throwable) {
        Log.w("Ysmp", "callback failed", throwable);
    }
}
