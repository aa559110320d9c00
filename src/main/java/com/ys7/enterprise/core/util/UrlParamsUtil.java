package com.ys7.enterprise.core.util;

import android.net.Uri;

/**
 * Query parameters of a url.
 */
public class UrlParamsUtil {

    /** The value of the query parameter, or null. */
    public static String getStringParam(String url, String name) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }
}
