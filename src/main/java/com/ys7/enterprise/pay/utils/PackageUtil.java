package com.ys7.enterprise.pay.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the Alipay app is installed.
 */
public class PackageUtil {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
