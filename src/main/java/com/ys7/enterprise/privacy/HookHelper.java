/*
 * Replaces the internal service object held by a LocationManager with a dynamic proxy whose
 * handler is ILocationManagerProxy. It reads and writes the private field through reflection. A
 * static set remembers the installed proxies, so a manager that is already hooked is left alone on
 * later calls. Any reflection error is printed and swallowed.
 */
package com.ys7.enterprise.privacy;

import android.location.LocationManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

public class HookHelper {

    private static final String TAG = "HookHelper";




    /**
     * Holds each proxy installed by hookLocationManager. After a hook, mService holds that proxy,
     * so a second call for the same manager finds it here and returns early.
     */
    private static final Set<Object> hookedProxies = new HashSet();

    /**
     * Hook LocationManager
     *
     * @param locationManager
     */
    public static void hookLocationManager(LocationManager locationManager) {
        try {
            // 获取 LocationManager 中的 ILocationManager
            Class<?> locationManagerClass = Class.forName("android.location.LocationManager");
            // Reads the current service behind the manager; on a repeat call this is the proxy
            // installed earlier.
            Object service = getField(locationManagerClass, locationManager, "mService");

            if (hookedProxies.contains(service)) {
                return;
            }

            // 生成动态代理
            Class iLocationManagerClass = Class.forName("android.location.ILocationManager");
            Object serviceProxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class<?>[]{iLocationManagerClass}, new ILocationManagerProxy(service));

            // 将代理设置给 LocationManager
            setField(locationManagerClass, locationManager, "mService", serviceProxy);

            hookedProxies.add(serviceProxy);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a field that clazz itself declares, including a private one, from instance; pass a
     * null instance for static fields. Throws when clazz does not declare the field.
     */
    public static Object getField(Class<?> clazz, Object instance, String fieldName) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(instance);
    }

    public static void setField(Class<?> clazz, Object instance, String fieldName, Object value) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(instance, value);

    }

}
