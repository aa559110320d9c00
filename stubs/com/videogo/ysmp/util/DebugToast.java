// Stand-in for the mini-program SDK's com.videogo.ysmp.util.DebugToast: a toast shown only when debug toasts are on.
package com.videogo.ysmp.util;

import com.videogo.ysmp.api.YsmpConfig;

public class DebugToast {
    public static void show(String message) {
        if (YsmpConfig.getInstance().isShowDebugToast()) {
            ToastUtil.showToast(message);
        }
    }
}
