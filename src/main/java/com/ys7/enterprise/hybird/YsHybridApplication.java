package com.ys7.enterprise.hybird;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.ys7.enterprise.core.application.YsCoreSDK;

/**
 * Start-up of the web module. A web view used by a second process of the app needs a data
 * directory of its own from Android 9 on, so such a process gets one named after it.
 */
public class YsHybridApplication {

    public static void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Context context = YsCoreSDK.getInstance().getContext();
        String processName = Application.getProcessName();
        if (context == null || processName == null || processName.equals(context.getPackageName())) {
            return;
        }
        try {
            WebView.setDataDirectorySuffix(processName.substring(processName.lastIndexOf(':') + 1));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
