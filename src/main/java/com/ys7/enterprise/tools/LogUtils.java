package com.ys7.enterprise.tools;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging to logcat while enabled, and to a file in the directory given to init while the file log
 * is enabled. Errors are always written to logcat.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "YsLog";
    private static final String LOG_FILE = "ys_log.txt";

    private static boolean logEnabled;
    private static boolean fileLogEnabled;
    private static String logDir;

    public static void init(String dir) {
        logDir = dir;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setFileLogEnabled(boolean enabled) {
        fileLogEnabled = enabled;
    }

    private static void write(int priority, String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        if (logEnabled || priority >= Log.ERROR) {
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg);
        }
        if (fileLogEnabled && logDir != null) {
            try {
                File dir = new File(logDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                try (FileWriter writer = new FileWriter(new File(dir, LOG_FILE), true)) {
                    writer.write(time + " " + tag + ": " + msg + "\n");
                }
            } catch (Exception ignored) {
            }
        }
    }

    private static String join(String method, String msg) {
        return method == null ? msg : "[" + method + "] " + msg;
    }

    public static void log(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        write(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        write(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    public static void logInfo(String tag, String method, String msg) {
        write(Log.INFO, tag, join(method, msg));
    }

    public static void logWarn(String tag, String method, String msg) {
        write(Log.WARN, tag, join(method, msg));
    }

    public static void logDebug(String tag, String method, String msg) {
        write(Log.DEBUG, tag, join(method, msg));
    }

    public static void logObject(String tag, String method, Object obj) {
        write(Log.DEBUG, tag, join(method, String.valueOf(obj)));
    }

    public static void error(String msg, Throwable e) {
        error(DEFAULT_TAG, msg, e);
    }
}
