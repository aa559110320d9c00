/*
 * Invocation handler placed behind a location manager's service. It logs which caller started
 * location updates, then forwards the call to the wrapped service. The exception is
 * requestLocationUpdates, which returns null without forwarding when the current stack trace has
 * fewer than three frames.
 */
package com.ys7.enterprise.privacy;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * @describe：LocationManager 的代理类
 */

public class ILocationManagerProxy implements InvocationHandler {

    /**
     * The real service that calls are forwarded to.
     */
    private Object target;

    public ILocationManagerProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (TextUtils.equals("requestLocationUpdates", method.getName())) {
            boolean start = false;
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace == null || stackTrace.length < 3) {
                return null;
            }
            // Walks the stack from the top. Once a LocationManager frame has been seen, the next
            // frame from another class is logged as the caller and the walk stops. When no
            // LocationManager frame appears, nothing is logged.
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement e = stackTrace[i];
                if (TextUtils.equals(e.getClassName(), "android.location.LocationManager")) {
                    // 如果栈顶有LocationManager, 是我们要Hook的调用
                    start = true;
                } else if (start) {
                    // 获取LocationManager调用者的上一级的信息,那就是调用者的函数
                    if (!TextUtils.equals(e.getClassName(), "android.location.LocationManager")) {
                        String invoker = e.getClassName() + "." + e.getMethodName();
                        Log.d("LocationTest", "invoker is " + invoker + "(" + args + ")");
                        break;
                    }
                }
            }
        }
        // Every path that reaches here forwards the original method and arguments to the real
        // service.
        return method.invoke(target, args);
    }
}
