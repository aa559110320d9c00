/*
 * Click listener for the timeout text on the offline check screen. onClick routes the click to
 * SingleClickAspect through an OfflineCheckActivity$2$AjcClosure1 that holds this listener, the
 * view and a join point. When handleClick runs, it opens OfflineFailActivity with all five device
 * values and finishes the check screen, the same move the countdown makes when it ends.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfflineCheckActivity$2 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all clicks.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final OfflineCheckActivity activity;

    OfflineCheckActivity$2(OfflineCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = view;
            closureArgs[2] = joinPoint;
            // SingleClickAspect decides whether the click body runs
            aspect.singleClickHook(new OfflineCheckActivity$2$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OfflineCheckActivity.java", OfflineCheckActivity$2.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.OfflineCheckActivity$2", "android.view.View", "view", "", "void"), 101);
    }

    static {
        initJoinPoint();
    }

    static final void handleClick(OfflineCheckActivity$2 listener, View view, JoinPoint joinpoint) {
        OfflineFailActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
        // Finishing leads to onPause, which cancels the countdown and any pending poll so they
        // cannot open another screen afterwards.
        listener.activity.finish();
    }

    /**
     * Throws its argument as the unchecked type T without wrapping it; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
