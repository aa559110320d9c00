package com.ys7.enterprise.custom;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The in-app addresses that tabs and title buttons are configured with.
 */
public enum ButtonUri {
    TAB_HOME("ezvizsaas://tab/home"),
    TAB_INTEL("ezvizsaas://tab/intel"),
    TAB_DEVICE("ezvizsaas://tab/device"),
    TAB_ORG("ezvizsaas://tab/org"),
    TAB_MINE("ezvizsaas://tab/mine"),
    TAB_CLOUD_MARKET("ezvizsaas://tab/cloud_market"),
    MSG("ezvizsaas://app/msg");

    private final String uri;

    ButtonUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return Uri.parse(uri).getPath();
    }

    /** Same scheme, host and path; the query is not compared. */
    public boolean matches(Uri other) {
        if (other == null) {
            return false;
        }
        Uri own = Uri.parse(uri);
        return TextUtils.equals(own.getScheme(), other.getScheme())
                && TextUtils.equals(own.getHost(), other.getHost())
                && TextUtils.equals(own.getPath(), other.getPath());
    }
}
