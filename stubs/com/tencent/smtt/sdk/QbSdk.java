// Stand-in for the X5 web core SDK com.tencent.smtt.sdk.QbSdk: there is no X5 core, the system
// WebView is used; a local core install is recorded and reported installed.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static int tbsVersion = 0;
    private static TbsListener tbsListener;
    private static final Map<String, Object> settings = new HashMap<>();

    public static int getTbsVersion(Context context) {
        return tbsVersion;
    }

    public static void reset(Context context) {
        tbsVersion = 0;
    }

    public static void installLocalTbsCore(Context context, int version, String path) {
        tbsVersion = version;
        if (tbsListener != null) {
            tbsListener.onInstallFinish(200);
        }
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initTbsSettings(Map<String, Object> params) {
        settings.putAll(params);
    }
}
