package com.ys7.enterprise.hybird.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Whether the apps the web pages hand links to are installed: an app counts as installed when an
 * activity takes its link scheme.
 */
public class PackageUtil {

    public static boolean isYuqueInstalled(Context context) {
        return canHandle(context, "yuque://platformapi/startUrl");
    }

    public static boolean isAlipayInstalled(Context context) {
        return canHandle(context, "alipays://platformapi/startApp");
    }

    private static boolean canHandle(Context context, String uri) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
