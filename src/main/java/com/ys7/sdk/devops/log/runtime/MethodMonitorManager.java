package com.ys7.sdk.devops.log.runtime;

import android.util.Log;

import com.google.gson.Gson;
import com.ys7.sdk.devops.log.YLog;

/**
 * Records how long monitored methods took, as METHOD logs, while enabled.
 */
public class MethodMonitorManager {

    private static final MethodMonitorManager INSTANCE = new MethodMonitorManager();
    private final Gson gson = new Gson();
    private volatile boolean enabled;

    public static MethodMonitorManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void record(String clazzName, String methodName, long tookMs) {
        if (!enabled) {
            return;
        }
        MethodMonitorInfo info = new MethodMonitorInfo();
        info.clazzName = clazzName;
        info.methodName = methodName;
        info.tookMs = tookMs;
        info.thread = Thread.currentThread().getName();
        YLog.record(YLog.TYPE_METHOD, Log.INFO, clazzName, gson.toJson(info));
    }
}
