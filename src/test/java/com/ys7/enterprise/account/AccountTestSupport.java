package com.ys7.enterprise.account;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the account screens need before they open in a test: the router, started as the start flow's SDK step does. */
public final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Starts the router and clears the single-click filter's last click, which outlives a test in the sandbox. */
    public static void prepare() {
        initRouter();
        try {
            setStatic(com.ys7.enterprise.core.aop.SingleClickAspect.class, "sLastClick", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A click as a user's later tap: ButterKnife's gate open (its re-opener posts to the first test's looper) and the
     * single-click filter's last click cleared.
     */
    public static void click(View view) {
        com.ys7.enterprise.Jobs.openClickGuard();
        try {
            setStatic(com.ys7.enterprise.core.aop.SingleClickAspect.class, "sLastClick", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts ARouter as the start flow's SDK step does (the host seeds its route cache, arouter-api's tables too). */
    public static void initRouter() {
        ARouter.init(RuntimeEnvironment.getApplication());
    }
}
