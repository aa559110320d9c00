package com.ys7.sdk.devops.log;

import android.content.Context;
import android.util.Log;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App log: each line goes to logcat, and once DevOps is installed with logging on, to the log
 * store (read by the log console) and to the day's log file under files/ylog.
 * The first argument is the tag; a second and third are joined as "method: message".
 */
public class YLog {

    public static final String TYPE_LOG = "LOG";
    public static final String TYPE_CRASH = "CRASH";
    public static final String TYPE_HTTP = "HTTP";
    public static final String TYPE_METHOD = "METHOD";

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String method, String msg) {
        write(Log.DEBUG, tag, join(method, msg));
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String method, String msg) {
        write(Log.INFO, tag, join(method, msg));
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String method, String msg) {
        write(Log.INFO, tag, join(method, msg));
    }

    public static void logInfo(String tag, String method, String msg) {
        write(Log.INFO, tag, join(method, msg));
    }

    public static void e(String tag, String method, String msg) {
        write(Log.ERROR, tag, join(method, msg));
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable throwable) {
        write(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    public static void error(String tag, String method, String msg) {
        write(Log.ERROR, tag, join(method, msg));
    }

    public static void error(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, join(method, Log.getStackTraceString(throwable)));
    }

    public static void logError(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, join(method, Log.getStackTraceString(throwable)));
    }

    /**
     * The day's log file; the devops file explorer lists its folder.
     */
    public static String getXlogPath() {
        Context context = DevOps.getContext();
        File dir = context == null ? new File("ylog") : new File(context.getFilesDir(), "ylog");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(dir, "YLog_" + day + ".xlog").getAbsolutePath();
    }

    /**
     * Stores one record of the given type (e.g. HTTP, METHOD) without a logcat line.
     */
    public static void record(final String type, final int level, final String tag, final String content) {
        if (DevOps.getContext() == null || !DevOps.isLogEnabled()) {
            return;
        }
        final DbLogItem item = new DbLogItem();
        item.level = level;
        item.timestamp = System.currentTimeMillis();
        item.time = item.timestamp;
        item.type = type;
        item.tag = tag;
        item.content = content;
        item.thread = Thread.currentThread().getName();
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogDataManager.insert(item);
                    appendToFile(item);
                } catch (Exception e) {
                    Log.e("YLog", "record", e);
                }
            }
        });
    }

    private static String join(String method, String msg) {
        return method + ": " + msg;
    }

    private static void write(int level, String tag, String msg) {
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        record(TYPE_CRASH.equals(tag) ? TYPE_CRASH : TYPE_LOG, level, tag, msg);
    }

    private static final String LEVELS = "??VDIWEA";

    private static void appendToFile(DbLogItem item) throws Exception {
        File file = new File(getXlogPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(item.timestamp));
        char level = item.level >= 0 && item.level < LEVELS.length() ? LEVELS.charAt(item.level) : 'I';
        String line = "[" + level + "][" + time + "][" + item.type + "][" + item.thread + "][" + item.tag + "]"
                + item.content + "\n";
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }
}
