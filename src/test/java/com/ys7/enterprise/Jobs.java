package com.ys7.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.util.SdkUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AccountEndpoints;
import server.State;

/** Test helper for the job tests: the seeded user logged in as after an earlier run, and routes opened as the app does. */
public final class Jobs {
    private Jobs() {
    }

    /** The privacy notice accepted and the SDKs (the router among them) set up, the seeded user and company current. */
    public static void loggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        MMKVUtil.setAlreadyShowPrivacy(true);
        MMKVUtil.setAlreadyLogin(true);
        SdkUtil.setup(app);
        // what a login leaves: the server's login info (tokens, refresh token, open-platform keys)
        State.User user = State.userByPhone(State.PHONE);
        LoginResponse login = new LoginResponse();
        login.data = JSONUtil.fromJson(AccountEndpoints.loginInfo(user, State.issueTokens(user)).toString(), LoginInfo.class);
        HttpCache.getInstance().setUserTokens(login);
        CompanyBean current = new CompanyBean();
        current.companyId = 100;
        CompanyData.put(current);
    }

    /** Opens a route through the router with the extras its callers pass, and starts the screen it leads to. */
    public static Activity open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras == null ? new Bundle() : extras).navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.next(2000);
        if (intent == null) throw new AssertionError("no screen for " + path);
        return Screens.start(intent);
    }

    /**
     * Opens ButterKnife's click guard: a click closes it and a handler on the first test's main looper, which later
     * tests never run, would open it again, so a later test's next click would be taken for a double click.
     */
    public static void openClickGuard() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (worker threads posting to it) until done says so, at most ten seconds. */
    public static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }
}
