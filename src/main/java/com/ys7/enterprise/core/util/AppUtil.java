package com.ys7.enterprise.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.SPUtil;

import java.util.UUID;

/**
 * App-level helpers: version, process name, install id, browser.
 */
public class AppUtil {
    private static final String KEY_APP_UUID = "KEY_APP_UUID";

    /** Opens the url in the phone's browser. */
    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LG.e("AppUtil", "openBrowser: " + e);
        }
    }

    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** A random id made once per install and kept. */
    public static String getUUID() {
        String uuid = SPUtil.getString(KEY_APP_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.putString(KEY_APP_UUID, uuid);
        }
        return uuid;
    }

    /** The app's version name, "" when unknown. */
    public static String getVer() {
        Context context = YsCoreSDK.getInstance().getContext();
        try {
            String name = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's version code, 0 when unknown. */
    public static long getVersionCode() {
        Context context = YsCoreSDK.getInstance().getContext();
        try {
            return PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
