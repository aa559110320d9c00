/*
 * Holds one process-wide instance that keeps the application context and a PlayService reference
 * for static lookup. init must run before getContext returns anything but null. getPlayService
 * returns whatever setPlayService last stored.
 */
package com.ys7.enterprise.setting.util;

import android.app.Application;
import android.content.Context;

import com.ys7.enterprise.setting.service.PlayService;

public class AppCache {
    private Context context;
    private PlayService playService;

    public static void init(Application application) {
        AppCache.getInstance().attachContext(application);
    }

    private static AppCache getInstance() {
        return AppCache.SingletonHolder.instance;
    }

    public static PlayService getPlayService() {
        return AppCache.getInstance().playService;
    }

    public static void ensureContext() {
        getContext();
    }

    private AppCache() {
    }

    public static Context getContext() {
        return AppCache.getInstance().context;
    }

    private void attachContext(Application context) {
        this.context = context.getApplicationContext();
    }

    public static void setPlayService(PlayService s) {
        getInstance().playService = s;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM builds the single
     * instance lazily and only once.
     */
    private static class SingletonHolder {
        private static AppCache instance = new AppCache();
    }
}
