package com.ys7.enterprise;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.tencent.mmkv.MMKV;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.StubServer;

/**
 * The host's part under Robolectric (robolectric.properties names it): before the app's own onCreate it seeds what
 * an installed APK would give (ARouter's cache of the route classes, written at install by its dex scan, and the
 * manifest's version) and points the app's server settings at the stand-in server on this machine.
 */
public class HostApplication extends SophixStubApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) server = StubServer.start();
        // arouter-api's own tables (its services) and the app's committed ones
        Set<String> routes = new HashSet<>(Arrays.asList("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"));
        File dir = new File("src/main/java/com/alibaba/android/arouter/routes");
        for (String name : dir.list()) {
            String cls = "com.alibaba.android.arouter.routes." + name.replace(".java", "");
            if (!cls.contains("$$Group$$") && present(cls)) routes.add(cls);
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routes)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SPUtil.init(this);
        SPUtil.put(HttpSPKeys.SERVER_CONFIG_KEY, server.baseUrl());
        // The air-conditioner gateway's LAN address: the device is the stand-in on this machine too.
        SPUtil.put(HttpSPKeys.IRACC_HOST_KEY, server.baseUrl());
        SPUtil.put(HttpSPKeys.VERSION_HOST_KEY, server.baseUrl());
        // The app's own switch that sends the open-platform calls to the same host.
        MMKV.initialize(this);
        try {
            // MMKVUtil keeps the first test's store: each test's application starts with its own, as an install does.
            setStatic(MMKVUtil.class, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MMKVUtil.getInstance().edit().putBoolean("EzOpenSdk_saas_host_enable", true).apply();
        try {
            // a new process's event bus: the screens of earlier tests stay registered on the old one
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // Robolectric gives each test a new application and main looper but keeps static state within a sandbox:
        // the router and RxAndroid would still post to the first test's ones.
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            setStatic(router, "mContext", this);
            setStatic(router, "mHandler", new Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Jobs.openClickGuard();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static boolean present(String cls) {
        try {
            Class.forName(cls);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
