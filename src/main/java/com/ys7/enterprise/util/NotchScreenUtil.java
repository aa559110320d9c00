/*
 * Reports whether the screen has a notch, using a vendor-specific probe chosen by RomUtil's ROM
 * checks. Three probes call system classes through reflection and one queries a package-manager
 * feature flag. Any reflection failure is printed and counts as no notch. The first answer is
 * cached in a static field for the life of the process, so later calls ignore the context they
 * pass.
 */
package com.ys7.enterprise.util;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchScreenUtil {

    /**
     * Null means not yet computed; hasNotch sets it once.
     */
    private static Boolean notchCache = null;

    private static boolean hasHuaweiNotch(Context context){
        boolean hasNotch = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded through the app's class loader; where the class is absent, the exception is
            // caught and false is returned.
            Class notchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = notchSizeUtil.getMethod("hasNotchInScreen");
            if (hasNotchInScreen != null) {
                // The method is static, so invoke ignores the class object passed as receiver.
                hasNotch = (boolean) hasNotchInScreen.invoke(notchSizeUtil);
                return hasNotch;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasNotch;
    }

    private static boolean hasOppoNotch(Context context){
        // A system feature flag is enough here, with no reflection.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasVivoNotch(Context context){
        boolean hasNotch = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            // Scans the declared methods for the name, ignoring case, and invokes the first match
            // with the flag shown; if none matches, the result stays false.
            Method[] methods = ftFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method != null){
                        String methodName = method.getName();
                        if (methodName.equalsIgnoreCase("isFeatureSupport")){
                            hasNotch = (boolean) method.invoke(ftFeature, 0x00000020);
                            return hasNotch;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasNotch;
    }

    /**
     * 获取小米系统刘海屏开关
     */
    private static boolean hasXiaomiNotch(Context context) {
        boolean result = false;
        int notch = 0;
        try {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            // Reflects SystemProperties.getInt(String, int) with a default of 0, so a missing
            // property reads as 0.
            Method getInt = systemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = new String("ro.miui.notch");
            params[1] = new Integer(0);
            notch = (Integer) getInt.invoke(systemProperties, params);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Only exactly 1 counts; the default 0 and any other value mean no notch.
        if (notch == 1) {
            result = true;
        }
        return result;
    }

    public static boolean hasNotch(Context context){
        if (null == notchCache){
            // The ROM tests are not exclusive: if more than one passes, the last probe that runs
            // decides the cached value.
            if (RomUtil.isHuawei()){
                notchCache = hasHuaweiNotch(context);
            }
            if (RomUtil.isXiaomi()){
                notchCache = hasXiaomiNotch(context);
            }
            if (RomUtil.isOppo()){
                notchCache = hasOppoNotch(context);
            }
            if (RomUtil.isVivo()){
                notchCache = hasVivoNotch(context);
            }
        }
        // When no ROM test passes, false is cached and the probes never run again.
        if (null == notchCache){
            notchCache = false;
        }
        return notchCache.booleanValue();
    }
}
