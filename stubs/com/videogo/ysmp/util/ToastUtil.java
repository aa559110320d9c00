// Stand-in for the mini-program SDK's com.videogo.ysmp.util.ToastUtil: a short toast on the SDK's application.
package com.videogo.ysmp.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.videogo.ysmp.api.YsmpConfig;

public class ToastUtil {
    public static void showToast(String message) {
        if (YsmpConfig.getInstance().getApplication() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(YsmpConfig.getInstance().getApplication(), message, Toast.LENGTH_SHORT).show());
    }
}
