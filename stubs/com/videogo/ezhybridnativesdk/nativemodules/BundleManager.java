// Stand-in for the RN host SDK's BundleManager: the JS bundles known to the host. No bundle update server is
// contacted and no JS runs, so loading a module resolves at once.
package com.videogo.ezhybridnativesdk.nativemodules;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class BundleManager {
    private static final Map<String, BundleInfo> sBundleInfoMap = new ConcurrentHashMap<>();
    private static final Set<String> sLoadedModules = new CopyOnWriteArraySet<>();
    private static String sCheckUrl;

    public static void initBundleInfo(Application application, String checkUrl, boolean checkUpdate) {
        sCheckUrl = checkUrl;
    }

    public static Map<String, BundleInfo> getBundleInfoMap() {
        return sBundleInfoMap;
    }

    public static void loadBizModule(ReactApplicationContext context, ReactNativeHost host, String module,
                                     Promise promise) {
        sLoadedModules.add(module);
        if (promise != null) {
            promise.resolve(true);
        }
    }

    public static void loadBundleSuccess(Context context, String moduleName) {
        sLoadedModules.add(moduleName);
    }

    public static boolean isLoaded(String module) {
        return sLoadedModules.contains(module);
    }
}
