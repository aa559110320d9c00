/*
 * Builds the app's storage folders. getAppDir uses external storage when both storage permissions
 * are granted, and the app files directory otherwise. It names the folder "YsClient" for the
 * com.ys7.enterprise package and uses the package name for any other, then creates the folder and
 * a record subfolder on every call. The log and BLE log paths are built on top of that result.
 * Permission checks use the context held by LibToolsSDK.
 */
package com.ys7.enterprise.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.ys7.enterprise.privacy.PrivacyMethod;

import java.io.File;

public class AppUtil {
    public static final String DEFAULT_DIR_NAME = "YsClient";
    private static final String RECORD_DIR = "/record";
    private static final String IMAGE_DIR = "/ImageFile";
    private static final String LOG_DIR = "/log";
    private static final String CAPTURE_LIST_DIR = "/CaptureForDeviceList";

    public static String getBleLogDir() {
        // The path ends in log/ble; unlike getAppDir, nothing here creates the log or ble folders.
        return getAppDir() + "/log" + File.separator + "ble";
    }

    private static String getStorageRoot(Context context) {
        return hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission("android.permission.READ_EXTERNAL_STORAGE") ? PrivacyMethod.getExternalStorageDirectory().getPath() : context.getFilesDir().getPath();
    }

    /**
     * mkdir creates only the last path part, so a folder whose parent is missing is not made.
     * Failures, including a null path, are silently ignored.
     */
    private static void ensureDir(String dirPath) {
        try {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdir();
            }

            file = new File(dirPath + "/record");
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception ignored) {
        }

    }

    public static String getLogDir() {
        return getAppDir() + "/log";
    }

    public static boolean hasPermission(String permission) {
        try {
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }

            // A null permission or any exception reports false.
            if (LibToolsSDK.getInstance().getContext().checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public static String getAppDir() {
        Context context = LibToolsSDK.getInstance().getContext();
        String appDir = null;
        // With no context, appDir stays null and null is returned.
        if (context != null) {
            if (TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                appDir = getStorageRoot(context) + "/" + "YsClient";
            } else {
                appDir = getStorageRoot(context) + "/" + context.getPackageName();
            }
        }

        ensureDir(appDir);
        return appDir;
    }
}
