package com.ys7.enterprise.linking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.tools.SPUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.State;
import server.StubServer;

/** Shared set-up of the device-adding job tests: the app pointed at the stand-in server and logged in. */
final class LinkingTestSupport {
    private LinkingTestSupport() {
    }

    /**
     * Logs the seeded user in against the run's one stand-in server (HostApplication's): the app's HTTP factories
     * keep the first address they are built with, so every test of the run uses that server.
     */
    static void login() {
        StubServer server = com.ys7.enterprise.HostApplication.server;
        SPUtil.putString(HttpSPKeys.SERVER_CONFIG_KEY, server.baseUrl());
        SPUtil.putString(HttpSPKeys.IRACC_HOST_KEY, server.baseUrl());
        LoginInfo info = new LoginInfo();
        State.Session session = State.issueTokens(State.userByPhone(State.PHONE));
        info.token = session.token;
        info.accessToken = session.accessToken;
        LoginResponse login = new LoginResponse();
        login.data = info;
        HttpCache.getInstance().setUserTokens(login);
        com.ys7.enterprise.custom.CustomUtil.debugEnabled = true;
        CompanyBean current = new CompanyBean();
        current.companyId = 100;
        CompanyData.put(current);
    }

    /**
     * Starts ARouter as the start flow's SDK step does. The route cache that an installed APK's dex scan would fill
     * also holds arouter-api's own tables (its autowired service), which come from the library, not from the sources.
     */
    static void initRouter() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences sp = app.getSharedPreferences("SP_AROUTER_CACHE", android.content.Context.MODE_PRIVATE);
        java.util.Set<String> routes = new java.util.HashSet<>(sp.getStringSet("ROUTER_MAP", new java.util.HashSet<>()));
        routes.add("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        routes.add("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        sp.edit().putStringSet("ROUTER_MAP", routes).commit();
        com.alibaba.android.arouter.launcher.ARouter.init(app);
    }

    /** Runs the main looper until done says so, at most ten seconds. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
