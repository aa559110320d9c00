package com.ys7.enterprise.core.util;

import android.widget.Toast;

import com.ys7.enterprise.core.application.YsCoreSDK;

/**
 * Toasts for the screens; same as ToastUtils, with a long variant.
 */
public class UIUtil {

    public static void toast(String text) {
        ToastUtils.show(text, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        ToastUtils.show(YsCoreSDK.getInstance().getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastLong(String text) {
        ToastUtils.show(text, Toast.LENGTH_LONG);
    }

    public static void toastLong(int resId) {
        ToastUtils.show(YsCoreSDK.getInstance().getContext().getString(resId), Toast.LENGTH_LONG);
    }
}
