package com.ys7.enterprise.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ys7.enterprise.core.application.YsCoreSDK;

/**
 * Short toasts on the main thread, from any thread. An empty text shows nothing.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        Context context = YsCoreSDK.getInstance().getContext();
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    static void show(final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = YsCoreSDK.getInstance().getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}
