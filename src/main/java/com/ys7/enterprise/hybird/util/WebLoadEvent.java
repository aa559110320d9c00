package com.ys7.enterprise.hybird.util;

import android.os.SystemClock;
import android.util.Log;

import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * Load record of an application's web page: when loading started, how long it took, and the
 * error, if any.
 */
public class WebLoadEvent {

    private static final String TAG = "WebLoadEvent";

    private final AppDataBean appDataBean;
    private long startTime;

    public WebLoadEvent(AppDataBean appDataBean) {
        this.appDataBean = appDataBean;
    }

    public void onLoadStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onLoadFinish() {
        Log.d(TAG, appName() + " loaded in " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }

    public void onLoadError(String error) {
        Log.d(TAG, appName() + " load error: " + error);
    }

    private String appName() {
        return appDataBean == null ? "" : appDataBean.appName;
    }
}
