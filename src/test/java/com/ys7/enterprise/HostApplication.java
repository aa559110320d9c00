package com.ys7.enterprise;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.ClassUtils;

import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.tencent.mmkv.MMKV;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.util.SdkUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
        Set<String> routes = RouteScan.getFileNameByPackageName(this, "com.alibaba.android.arouter.routes");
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
            // FileProvider's roots of an earlier test's app (its own temporary folders) are known no more
            setStatic(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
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
        try {
            // A new process's router: not yet initialised (the app's own init then reads the seeded cache, or scans
            // in debug mode), its tables empty, debug mode off.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            setStatic(ARouter.class, "hasInit", false);
            setStatic(router, "hasInit", false);
            setStatic(router, "debuggable", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // ...and the app's own marks of a process whose SDKs (the router among them) were set up: the launcher's
        // steps set up again only where these are false, as they are in a new process.
        SdkUtil.mainProcessReady = false;
        SdkUtil.sdkInitialized = false;
        // a new process's worker threads: a timer of an earlier test's screen (a 60 s countdown) ticks no more
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        super.onCreate();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Jobs.openClickGuard();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * ARouter's dex scan (debug mode, or a new version) as it goes on an installed APK: every class of the package that
     * the app's class path holds (robolectric.properties instruments ARouter's utils and names this shadow).
     */
    @Implements(ClassUtils.class)
    public static class RouteScan {
        @Implementation
        public static Set<String> getFileNameByPackageName(Context context, String packageName) {
            Set<String> names = new HashSet<>();
            try {
                Enumeration<URL> dirs = RouteScan.class.getClassLoader().getResources(packageName.replace('.', '/'));
                while (dirs.hasMoreElements()) {
                    String[] files = new File(dirs.nextElement().toURI()).list();
                    for (String f : files == null ? new String[0] : files) {
                        if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
                    }
                }
            } catch (IOException | URISyntaxException | IllegalArgumentException e) {
                throw new IllegalStateException(e);
            }
            return names;
        }
    }
}
