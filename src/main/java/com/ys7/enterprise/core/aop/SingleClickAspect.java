/*
 * Drops View clicks that arrive within 300 ms of the last accepted one by wrapping every
 * OnClickListener.onClick execution. The timestamp is static, so the window is shared across all
 * views and listeners. An exception thrown by an accepted click is logged and passed to
 * CrashHandler instead of being rethrown.
 */
package com.ys7.enterprise.core.aop;

import android.util.Log;

import com.ys7.enterprise.core.util.CrashHandler;
import com.ys7.enterprise.core.util.LG;
import com.ys7.sdk.devops.log.YLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * 过滤快速点击的切面
 */

@Aspect
public class SingleClickAspect {
    private static Long sLastClick = 0L;
    private static final Long FILTER_TIME = 300L;
    public static SingleClickAspect aspectOf(){
        return new SingleClickAspect();
    }
    @Around("execution(* android.view.View.OnClickListener.onClick(..))" )
    public void singleClickHook(ProceedingJoinPoint proceedingJoinPoint ) throws Throwable
    {
        // abs keeps a backward clock jump from blocking clicks until the clock catches up. With
        // the last click at 1000, a click at 1200 gives a diff of 200 and is dropped, while a
        // click at 1350 gives 350 and proceeds.
        long diff = Math.abs(System.currentTimeMillis() - sLastClick);
        if (diff >= FILTER_TIME) {
            // The timestamp is taken before proceed, so the window starts when the accepted click
            // begins.
            sLastClick = System.currentTimeMillis();
            try{
                proceedingJoinPoint.proceed();
            }catch (Throwable throwable)
            {
                throwable.printStackTrace();
                YLog.error("CRASH", "SingleClickAspect", Log.getStackTraceString(throwable));
                CrashHandler.getInstance().onException(throwable);
            }
        } else {
            LG.d("====double click====");
        }
    }
}
