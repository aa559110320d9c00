/*
 * Process-wide crash handler installed by init, which stores a context and remembers the previous
 * default handler before replacing it. On an uncaught exception it logs the stack trace and sends
 * a crash event in non-debug builds. It also logs through YLog, writes the trace and each cause to
 * a timestamped file under crashlog, and in debug shows a toast. It then hands the exception to
 * the previous handler, or kills the process if there was none. Separately, onException forwards
 * exceptions to one registered listener and does not touch the crash path.
 */
package com.ys7.enterprise.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcCrashEvent;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Lint's static-context warning is suppressed because the singleton keeps the context passed
     * to init.
     */
    @SuppressLint("StaticFieldLeak")
    private static CrashHandler INSTANCE;
    /**
     * Captured in init; it is null when no default handler existed, which makes uncaughtException
     * kill the process itself.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Used only for the debug toast, so init must run before any crash.
     */
    private Context mContext;
    private OnCaughtExceptionListener onCaughtExceptionListener;

    private CrashHandler() {}

    /**
     * Creates the single instance lazily on the first call.
     */
    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * Returns false only when ex is null. Every real throwable is logged and written here; the
     * caller then passes it on to the previous default handler.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        Logger.e(ex, ex.getMessage());
        try {
            // Reporting failures are caught here so the crash file is still written afterwards.
            if (!YsCoreSDK.getInstance().isDebug()) {
                DcCrashEvent.getDcCrashEvent(Log.getStackTraceString(ex)).obtainEventDelayed();
            }
            YLog.log("CRASH", "crash", Log.getStackTraceString(ex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        writeToFile(ex);
        // A Toast needs a thread with a Looper, so this new thread prepares one and then loops to
        // let the toast display while the crash continues.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                if (YsCoreSDK.getInstance().isDebug()) {
                    Toast.makeText(mContext, "很抱歉,程序出现异常即将退出.",
                            Toast.LENGTH_LONG).show();
                }
                Looper.loop();
            }
        }.start();
        return true;
    }

    private void writeToFile(Throwable e) {
        // Named by the current time to the second, so two crashes in the same second use one name
        // and the later write overwrites the earlier.
        String logFilePathName = FileUtil.getAppRootDir() + "/crashlog/" + DateTimeUtil.formatNow("yyyyMMddHHmmss") + ".txt";
        String crashDir = FileUtil.getAppRootDir() + "/crashlog";
        if (e == null) {
            return;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);

        Throwable cause = e.getCause();
        // printStackTrace already prints the "Caused by" chain, so each cause is written again
        // here as a trace of its own.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        String logString = sw.toString();
        pw.close();

        File file = new File(crashDir);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so if the app root dir is missing
            // nothing is written.
            if (!file.mkdir()) {
                return;
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(new File(logFilePathName));
            try {
                fos.write(logString.getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException writeEx) {
            writeEx.printStackTrace();
        } catch (IOException writeEx) {
            writeEx.printStackTrace();
        }
    }

    /**
     * Must be called once at startup; calling it again would record this handler as the previous
     * one.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void onException(Throwable e){
        if (onCaughtExceptionListener != null){
            onCaughtExceptionListener.onException(e);
        }
    }

    /**
     * Keeps one listener only; a later registration replaces the earlier one.
     */
    public void registerOnCaughtExceptionListener(OnCaughtExceptionListener onCaughtExceptionListener) {
        this.onCaughtExceptionListener = onCaughtExceptionListener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // The previous handler runs after handleException so that the process exits; without one,
        // the process is killed here.
        handleException(e);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public interface OnCaughtExceptionListener {
        void onException(Throwable e);
    }
}
