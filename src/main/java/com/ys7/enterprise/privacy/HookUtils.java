/*
 * Installs two reflection hooks around system services. hookWifiService replaces a WifiManager's
 * internal service with a proxy that gates a few Wi-Fi queries on privacy consent and on which
 * screen is in front; all other calls are forwarded unchanged. hookLocationService wraps the
 * registry entry that creates location managers, so each manager returned by getService passes
 * through HookHelper.hookLocationManager before the caller receives it. Both methods catch every
 * Throwable and print it, leaving the service unhooked when reflection fails.
 */
package com.ys7.enterprise.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.iot_linking.ui.IoTSelectWifiActivity;
import com.ys7.enterprise.linking.ui.AutoWifiConnectingActivity;
import com.ys7.enterprise.linking.ui.AutoWifiNetConfigActivity;
import com.ys7.enterprise.linking.ui.AutoWifiWaveConnectingActivity;
import com.ys7.enterprise.wificonfig.ui.iracc.IRACCConnectActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

public class HookUtils {

    private static final String TAG = "HookUtils";

    /**
     * 构建缓存数据的 key
     *
     * @param methodName
     * @param args
     * @return
     */
    private static String buildCacheKey(String methodName, Object[] args) {

        StringBuilder sb = new StringBuilder();
        String format = "";

        if (args != null) {
            format = Arrays.toString(args);
        }
        return sb.append(methodName).append("-").append(format).toString();
    }

    /**
     * Hook LocationManager
     *
     * @param context
     */
    @SuppressLint("PrivateApi")
    private static final void hookLocationService(Context context) {

        try {
            // 获取 SystemServiceRegistry 中的 SYSTEM_SERVICE_FETCHERS
            Class<?> serviceRegistryClass = Class.forName("android.app.SystemServiceRegistry");
            Field fetchersField = serviceRegistryClass.getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            fetchersField.setAccessible(true);
            // Static registry of service fetchers keyed by service name, read with a null
            // instance.
            Object fetchersValue = fetchersField.get(null);

            // Replacement only happens when the registry is a Map. Otherwise the method changes nothing.
            if (fetchersValue instanceof Map) {
                Map fetchers
                        = (Map) fetchersValue;
                // Captured by the handler below, which forwards every call to this original
                // fetcher.
                Object locationFetcher = fetchers.get("location");
                Class<?> serviceFetcherClass = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
                Object locationFetcherProxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                        new Class<?>[]{serviceFetcherClass}, new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                // Only getService is intercepted. The real fetcher returns the
                                // manager, which is hooked before it is returned; HookHelper skips
                                // managers it has already hooked.
                                if (method.getName().equals("getService")) {
                                    Object locationManager = method.invoke(locationFetcher, args);
                                    HookHelper.hookLocationManager((LocationManager) locationManager);
                                    return locationManager;
                                }
                                return method.invoke(locationFetcher, args);
                            }
                        });

                fetchers.put("location", locationFetcherProxy);
                // Reads the entry back to confirm that the put took effect; the only outcome of
                // this check is the log line.
                if (fetchers.get("location") == locationFetcherProxy) {
                    Log.i("xxxxx", "service hook success");
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * wifiService 做 Hook 处理
     *
     * @param context
     */
    public static final void hookWifiService(Context context) {

        try {
            // Only this WifiManager instance, obtained from the given context, receives the proxy.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            Class<?> wifiManagerClass = Class.forName("android.net.wifi.WifiManager");
            Field serviceField = wifiManagerClass.getDeclaredField("mService");
            serviceField.setAccessible(true);
            // Original service kept for forwarding. A call either reaches it or gets a stub value.
            final Object originalWifiService = serviceField.get(wifiManager);
            Class<?> iWifiManagerInterface = Class.forName("android.net.wifi.IWifiManager");

            Object proxy = Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), new Class[]{iWifiManagerInterface}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    String methodName = method.getName();
                    // This is a substring test on the joined name list, so a method is gated when
                    // its name occurs anywhere in that text.
                    if ("getScanResults,getConnectionInfo,isWifiEnabled,getWifiState".contains(methodName)) {
                        // 校验是否已同意隐私政策
                        String key = buildCacheKey(methodName, args);
                        // Consent is checked through PrivacyMethod using the method's cache key.
                        boolean checkResult = PrivacyMethod.checkAgreePrivacy(key);
                        // The real service is reached only after privacy consent and only while
                        // the top activity is one of the Wi-Fi setup pages below. In every other
                        // case these methods return null, false or the disabled Wi-Fi state.
                        if (checkResult) {
                            // The top activity comes from the application's activity stack. A null
                            // activity fails every instanceof test and falls through to the stub
                            // values.
                            Activity activity = SophixStubApplication.activityStackManager.currentActivity();
                            // 这一组页面使用了 wifi
                            if (activity instanceof IoTSelectWifiActivity
                                    || activity instanceof AutoWifiNetConfigActivity
                                    || activity instanceof AutoWifiConnectingActivity
                                    || activity instanceof AutoWifiWaveConnectingActivity
                                    || activity instanceof IRACCConnectActivity ) {
                                return method.invoke(originalWifiService, args);
                            }

                        }
                        // Stub values by return type: boolean gives false (isWifiEnabled), int
                        // gives WIFI_STATE_DISABLED (getWifiState), and any object type gives null
                        // (getScanResults, getConnectionInfo).
                        Class<?> returnType = method.getReturnType();
                        if (returnType == boolean.class) {
                            return false;
                        }
                        if (returnType == int.class) {
                            return WifiManager.WIFI_STATE_DISABLED;
                        }
                        return null;
                    } else {
                        return method.invoke(originalWifiService, args);
                    }

                }
            });

            // 使用动态代理对象替换掉原来的对象
            serviceField.set(wifiManager, proxy);

        } catch (Throwable e) {
            // When any reflection step fails, the WifiManager keeps its original service.
            e.printStackTrace();
        }
    }
}
