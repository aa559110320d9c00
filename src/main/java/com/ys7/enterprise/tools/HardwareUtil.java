package com.ys7.enterprise.tools;

import android.content.Context;
import android.os.Build;

import com.ys7.enterprise.privacy.PrivacyMethod;

/**
 * The identifiers of this phone and app that the requests carry. They all come from the stored
 * hardware code of core.util.HardwareUtil, so they stay the same across starts.
 */
public class HardwareUtil {

    public static String getDeviceId() {
        return com.ys7.enterprise.core.util.HardwareUtil.getHardwareCodeFromware();
    }

    public static String getDeviceCode() {
        return getDeviceId();
    }

    public static String getDeviceSign() {
        return getDeviceId();
    }

    public static String getSign() {
        return getDeviceId();
    }

    public static String getFeatureCode() {
        return getDeviceId();
    }

    public static String getDeviceKey() {
        return getDeviceId();
    }

    public static String getSaasHardwareCodeFromware() {
        return com.ys7.enterprise.core.util.HardwareUtil.getSaasHardwareCodeFromware();
    }

    /** The app's version name, "" when unknown. */
    public static String getAppVersion() {
        Context context = LibToolsSDK.getInstance().getContext();
        try {
            String name = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** Brand, model and Android release of this phone. */
    public static String getDeviceInfo() {
        return PrivacyMethod.brand() + " " + PrivacyMethod.model() + " Android " + Build.VERSION.RELEASE;
    }
}
