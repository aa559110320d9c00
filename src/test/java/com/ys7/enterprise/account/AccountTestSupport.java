package com.ys7.enterprise.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/** What the account screens need before they open in a test: the router, started as the start flow's SDK step does. */
public final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /**
     * Starts the router and clears what outlives a test in the sandbox: the router's context and main handler
     * (kept from the first test's application), RxAndroid's main-thread scheduler, the single-click filter's last click, and ButterKnife's click gate.
     */
    public static void prepare() {
        initRouter();
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            setStatic(router, "mContext", RuntimeEnvironment.getApplication());
            setStatic(router, "mHandler", new Handler(Looper.getMainLooper()));
            setStatic(com.ys7.enterprise.core.aop.SingleClickAspect.class, "sLastClick", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        openClickGate();
        // RxAndroid's main-thread scheduler also holds a handler of the first test's looper.
        final io.reactivex.Scheduler main = io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
    }

    /**
     * A click as a user's later tap: ButterKnife's gate open (its re-opener posts to the first test's looper) and the
     * single-click filter's last click cleared.
     */
    public static void click(View view) {
        openClickGate();
        try {
            setStatic(com.ys7.enterprise.core.aop.SingleClickAspect.class, "sLastClick", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    private static void openClickGate() {
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The route cache that an installed APK's dex scan would fill also holds arouter-api's own tables (its
     * autowired service), which come from the library, not from the sources.
     */
    public static void initRouter() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        Set<String> routes = new HashSet<>(sp.getStringSet("ROUTER_MAP", new HashSet<>()));
        routes.add("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        routes.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        sp.edit().putStringSet("ROUTER_MAP", routes).commit();
        ARouter.init(app);
    }
}
