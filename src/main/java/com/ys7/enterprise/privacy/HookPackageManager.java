/*
 * Replaces the package-manager service object held in a static field of ActivityThread with a
 * dynamic proxy, so package queries can be answered from a cache. Three groups of method names are
 * intercepted: single-package lookups, installed-package lists and installed-application lists.
 * Each group builds a key from the method name and arguments and returns the value cached in
 * PrivacyMethod when there is one. Otherwise it calls the original service and stores the result.
 * Every other call passes straight through. Only the static field is swapped, so objects already
 * holding the old service are not affected.
 */
package com.ys7.enterprise.privacy;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

public class HookPackageManager {

    private static final String TAG = "HookPackageManager";

    /**
     * Matching is by exact method name, so the per-user variants are listed next to the plain
     * ones.
     */
    private static final List<String> PACKAGE_INFO_METHODS
        = Arrays.asList("getPackageInfo", "getPackageInfoAsUser");

    private static final List<String> INSTALLED_PACKAGES_METHODS
        = Arrays.asList("getInstalledPackages", "getInstalledPackagesAsUser");

    private static final List<String> INSTALLED_APPLICATIONS_METHODS
        = Arrays.asList("getInstalledApplications", "getInstalledApplicationsAsUser");

    @SuppressLint("PrivateApi")
    public static void hook() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Field sPackageManagerField = activityThreadClass.getDeclaredField("sPackageManager");
            sPackageManagerField.setAccessible(true);
            // The field is static, so get takes null. This is the real service that every proxied
            // call finally reaches.
            final Object original = sPackageManagerField.get(null);

            Class<?> iPackageManagerInterface = Class.forName("android.content.pm.IPackageManager");

            Object proxy = Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(),
                    new Class[]{iPackageManagerInterface}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            String methodName = method.getName();
                            // 处理获取指定包信息的方法
                            if (PACKAGE_INFO_METHODS.contains(methodName)){
                                Log.i(TAG, "method call : " + method);
                                String key = buildCacheKey(methodName, args);
                               // A non-null cached PackageInfo short-circuits the real call; null
                               // means a cache miss.
                               PackageInfo packageInfo = PrivacyMethod.getCachePackageInfo(key, "com.ys7.enterprise");
                               if (packageInfo != null) {
                                   return packageInfo;
                               }
                                // On a miss the original service answers, and its result is stored
                                // under the same key so an identical later call can be served from
                                // the cache.
                                Object result = method.invoke(original, args);
                                PrivacyMethod.putCache(key, result);
                                return result;
                            }

                            // 处理获取所有包信息的方法
                            if (INSTALLED_PACKAGES_METHODS.contains(methodName)){
                                Log.i(TAG, "method call : " + method);
                                // 先读取缓存
                                String key = buildCacheKey(methodName, args);
                                List<PackageInfo> list = PrivacyMethod.getCacheInstalledPackages(key);
                                if (list != null) {
                                    return list;
                                }
                                Object result = method.invoke(original, args);
                                // 接口原始数据返回后，写入缓存中
                                PrivacyMethod.putCache(key, result);
                                return result;
                            }

                            if (INSTALLED_APPLICATIONS_METHODS.contains(methodName)){
                                Log.i(TAG, "method call : " + method);
                                // 先读取缓存
                                String key = buildCacheKey(methodName, args);
                                List<ApplicationInfo> list = PrivacyMethod.getCacheInstalledApplications(key);
                                if (list != null) {
                                    return list;
                                }
                                Object result = method.invoke(original, args);
                                // 接口原始数据返回后，写入缓存中
                                PrivacyMethod.putCache(key, result);
                                return result;
                            }

                            // Any method outside the three lists goes to the original service
                            // unchanged.
                            return method.invoke(original, args);
                        }
                    });

            // 使用动态代理对象替换掉原来的对象
            sPackageManagerField.set(null, proxy);

        } catch (Throwable e) {
            // A failure, such as a class or field that this platform does not have, is printed and
            // the real service stays in place.
            e.printStackTrace();
        }

    }

    /**
     * Joins the method name, a dash and the array's string form. For example, getPackageInfo with
     * arguments ("pkg", 0) gives "getPackageInfo-[pkg, 0]", and null args give "getPackageInfo-".
     * Calls whose arguments print the same share one cache entry.
     */
    private static String buildCacheKey(String methodName, Object[] args) {

        StringBuilder sb = new StringBuilder();
        String format = "";

        if (args != null) {
            format = Arrays.toString(args);
        }
        return sb.append(methodName).append("-").append(format).toString();
    }

}
