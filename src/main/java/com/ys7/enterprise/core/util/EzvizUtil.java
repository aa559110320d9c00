package com.ys7.enterprise.core.util;

import android.text.TextUtils;

import com.ys7.enterprise.http.constant.HttpCache;

/**
 * Addresses of the product pictures of device models, served by the configured server.
 */
public class EzvizUtil {
    private static final String IMAGE_PATH = "device/image/";

    /** The small picture of the model, or "" for an empty model. */
    public static String getDeviceImage(String model) {
        return buildUrl(model, "_small.png");
    }

    /** The large picture of the model, or "" for an empty model. */
    public static String getDeviceLargeImage(String model) {
        return buildUrl(model, ".png");
    }

    private static String buildUrl(String model, String suffix) {
        if (TextUtils.isEmpty(model)) {
            return "";
        }
        String host = HttpCache.getInstance().getHost();
        if (host == null) {
            host = "";
        }
        if (!host.isEmpty() && !host.endsWith("/")) {
            host = host + "/";
        }
        return host + IMAGE_PATH + model.replace("/", "_") + suffix;
    }
}
