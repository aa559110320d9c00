package com.ys7.enterprise.workbench.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceInfo() {
        return "manufacturer=" + Build.MANUFACTURER + ", model=" + Build.MODEL + ", sdk=" + Build.VERSION.SDK_INT;
    }
}
