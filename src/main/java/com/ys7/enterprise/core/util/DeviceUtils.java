package com.ys7.enterprise.core.util;

import com.ys7.enterprise.privacy.PrivacyMethod;

import android.os.Build;

/**
 * Maker and model of the phone.
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return PrivacyMethod.model();
    }
}
