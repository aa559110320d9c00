package com.ys7.enterprise.hybird.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.hybird.R;
import com.ys7.enterprise.hybird.ui.YsWebActivity;

/**
 * Home screen shortcut that opens an application's page in the web container.
 */
public class ShortCutUtil {

    /**
     * Android 8 and later: asks the launcher to pin the shortcut.
     */
    public static void createPinnedShortcut(Activity activity, AppDataBean appDataBean, Bitmap icon) {
        ShortcutInfoCompat info = buildShortcut(activity, appDataBean, icon);
        if (info != null && ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        }
    }

    /**
     * Before Android 8: installs the shortcut through the launcher broadcast.
     */
    public static void createShortcut(Activity activity, AppDataBean appDataBean, Bitmap icon) {
        ShortcutInfoCompat info = buildShortcut(activity, appDataBean, icon);
        if (info != null) {
            ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        }
    }

    private static ShortcutInfoCompat buildShortcut(Activity activity, AppDataBean appDataBean, Bitmap icon) {
        if (activity == null || appDataBean == null || TextUtils.isEmpty(appDataBean.routeUrl)) {
            return null;
        }
        Intent intent = new Intent(activity, YsWebActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("URL", appDataBean.routeUrl);
        intent.putExtra("IS_APPLICATION", true);
        String label = TextUtils.isEmpty(appDataBean.appName) ? activity.getString(R.string.app_name) : appDataBean.appName;
        return new ShortcutInfoCompat.Builder(activity, "app_" + appDataBean.appId)
                .setShortLabel(label)
                .setIcon(icon != null ? IconCompat.createWithBitmap(icon) : IconCompat.createWithResource(activity, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
    }
}
