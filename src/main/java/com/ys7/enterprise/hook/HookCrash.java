package com.ys7.enterprise.hook;

import android.util.Log;

import com.ys7.enterprise.core.util.CrashHandler;
import com.ys7.sdk.devops.log.YLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 拦截广播接收和消息分发中的异常的切面: a throwing onReceive or dispatchMessage is logged and
 * reported instead of crashing the app.
 */
@Aspect
public class HookCrash {
    private static final HookCrash INSTANCE = new HookCrash();

    public static HookCrash getInstance() {
        return INSTANCE;
    }

    public static HookCrash aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* android.content.BroadcastReceiver+.onReceive(..))")
    public void aroundOnReceive(ProceedingJoinPoint joinPoint) {
        proceedSafely(joinPoint, "aroundOnReceive");
    }

    @Around("execution(* android.os.Handler+.dispatchMessage(..))")
    public void aroundDispatchMessage(ProceedingJoinPoint joinPoint) {
        proceedSafely(joinPoint, "aroundDispatchMessage");
    }

    private void proceedSafely(ProceedingJoinPoint joinPoint, String method) {
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            YLog.error("CRASH", "HookCrash." + method, Log.getStackTraceString(throwable));
            CrashHandler.getInstance().onException(throwable);
        }
    }
}
