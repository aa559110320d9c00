/*
 * Thin wrappers over LogUtils that pass the tag twice, as its first two arguments. The throwable
 * variants append Log.getStackTraceString after a CRLF, and errorLog routes through logObject.
 */
package com.videogo.sweepingrobot.utils;

import android.util.Log;

import com.ys7.enterprise.tools.LogUtils;

public final class LogUtil {

    public static void debugLog(String tag, String msg) {
        LogUtils.logDebug(tag, tag, msg);
    }

    public static void errorLog(String tag, String msg, Throwable e) {
        LogUtils.logObject(tag, tag, msg + "\r\n" + Log.getStackTraceString(e));
    }

    public static void infoLog(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void warnLog(String tag, Throwable e) {
        // Logs only e.toString(), with no stack trace; a null e throws.
        LogUtils.logWarn(tag, tag, e.toString());
    }

    public static void warnLog(String tag, String msg, Throwable e) {
        LogUtils.logWarn(tag, tag, msg + "\r\n" + Log.getStackTraceString(e));
    }

}
