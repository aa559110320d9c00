package com.ys7.sdk.devops;

import android.app.Application;
import android.util.Log;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.FilePreference;

/**
 * Records uncaught exceptions as CRASH logs (shown by the crash log plugin) and then hands them
 * to the handler that was installed before. With the dialog switch on, the crash log console
 * opens on the next start.
 */
public class CrashHelper {

    private static final String KEY_DIALOG = "crash_dialog_enabled";
    private static final String KEY_PENDING = "crash_pending";
    private static boolean installed;

    public static boolean isDialogEnabled() {
        return FilePreference.getInstance().getPreferences().getBoolean(KEY_DIALOG, false);
    }

    public static void setDialogEnabled(boolean enabled) {
        FilePreference.getInstance().getPreferences().edit().putBoolean(KEY_DIALOG, enabled).apply();
    }

    static void install(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        if (isDialogEnabled() && FilePreference.getInstance().getPreferences().getBoolean(KEY_PENDING, false)) {
            FilePreference.getInstance().getPreferences().edit().putBoolean(KEY_PENDING, false).apply();
            com.ys7.sdk.devops.log.display.LogConsoleActivity.openWithTypes(YLog.TYPE_CRASH);
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    YLog.record(YLog.TYPE_CRASH, Log.ERROR, t.getName(), Log.getStackTraceString(e));
                    FilePreference.getInstance().getPreferences().edit().putBoolean(KEY_PENDING, true).commit();
                } catch (Throwable ignored) {
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
