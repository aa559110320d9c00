/*
 * Process-wide singleton that holds the application context and a debug flag and starts the
 * routing, logging and Realm libraries. initSubProc does routing, logging and the context in one
 * call. init, setupARouter and setUp split the same work, and setUp also initialises Realm. The
 * context must be stored before setUp, initEZOpenSDK or the broadcast helpers use it. setDebug
 * should run before ARouter is initialised, because its debug switches are read only at that
 * point.
 */
package com.ys7.enterprise.core.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ys7.enterprise.core.realm.RealmManager;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.util.DCLogUtil;
import com.ys7.enterprise.http.constant.HttpCache;

public class YsCoreSDK {
    public static final String MAIN_APP_PKG = "com.ys7.enterprise";
    public static final String[] apps = {
            "com.ys7.enterprise"
    };
    private static YsCoreSDK instance;

    private Context context;

    private boolean debug = false;

    private YsCoreSDK() {
    }

    public static YsCoreSDK getInstance() {
        if (null == instance) {
            instance = new YsCoreSDK();
        }
        return instance;
    }

    /**
     * 获得应用程序上下文
     */
    public Context getContext() {
        return context;
    }



    public void initSubProc(Application app) {
        if (debug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();     // 开启调试模式
        }
        ARouter.init(app);

        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int level, @Nullable String tag) {
                // The adapter reads debug on every log call, so a later setDebug changes logging
                // without adding the adapter again.
                return debug;
            }
        });
        context = app.getApplicationContext();
    }

    public void init(Application context) {
        this.context = context;
    }

    public void setupARouter(Application app) {
        if (debug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();     // 开启调试模式
        }
        ARouter.init(app);
    }

    public void setUp() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return debug;
            }
        });
        // The stored context is cast to Application, so init, which stores the Application itself,
        // should run before this.
        RealmManager.init((Application) context);
    }

    public void initEZOpenSDK() {
        if (null == context) {
            // Without a stored context the video SDK is not started, and nothing signals that.
            return;
        }
        ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service").
                initEZOpenSDK((Application) context,
                        true,
                        HttpCache.getInstance().getEzAppKey(),
                        HttpCache.getInstance().getEzAccessToken());
    }

    public String getAuthorities() {
        return "com.ys7.enterprise.fileProvider";
    }

    public void setDebug(boolean enable) {
        debug = enable;
        DCLogUtil.updateLogServer();
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isCustomApp() {
        // As declared, both sides are the same literal, so this returns false and isMainApp
        // returns true.
        return !TextUtils.equals(MAIN_APP_PKG, "com.ys7.enterprise");
    }

    public boolean isMainApp() {
        return TextUtils.equals(MAIN_APP_PKG, "com.ys7.enterprise");
    }

    public boolean showEzvizService() {
        boolean hasEz = false;
        // With the single entry in apps, the loop finds a match and the method returns true.
        for (int i = 0; i < apps.length; i++) {
            if (TextUtils.equals(apps[i], "com.ys7.enterprise"))
                hasEz = true;
        }
        return hasEz;
    }

    public void logout() {
        HttpCache.getInstance().clearAll();
        ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service").logout();
    }
}
