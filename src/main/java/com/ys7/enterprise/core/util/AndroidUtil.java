package com.ys7.enterprise.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.ys7.enterprise.privacy.PrivacyMethod;

/**
 * Version, name and screen facts of the app and phone.
 */
public class AndroidUtil {

    /** The app's version code, 0 when unknown. */
    public static int getVersionCode(Context context) {
        try {
            return PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /** Height in pixels of the bar at the top of the screen, which the callers pad for. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Starts the installed app of the package; false when it is not installed. */
    public static boolean openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
