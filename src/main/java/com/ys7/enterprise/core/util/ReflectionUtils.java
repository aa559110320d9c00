package com.ys7.enterprise.core.util;

import java.lang.reflect.Method;

/**
 * Calls a method that the object's class does not expose.
 */
public class ReflectionUtils {

    /** Calls the named method without arguments, searching up the class chain; null on failure. */
    public static Object invokePrivateMethod(Object target, String methodName) {
        if (target == null) {
            return null;
        }
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            try {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
            } catch (Exception e) {
                LG.e("ReflectionUtils", methodName + ": " + e);
                return null;
            }
        }
        return null;
    }
}
