package com.ys7.enterprise.util;

import android.os.Build;

/**
 * Tells the phone maker's ROM from Build.MANUFACTURER.
 */
public class RomUtil {

    private static boolean isManufacturer(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    public static boolean isHuawei() {
        return isManufacturer("huawei") || isManufacturer("honor");
    }

    public static boolean isXiaomi() {
        return isManufacturer("xiaomi");
    }

    public static boolean isOppo() {
        return isManufacturer("oppo");
    }

    public static boolean isVivo() {
        return isManufacturer("vivo");
    }
}
