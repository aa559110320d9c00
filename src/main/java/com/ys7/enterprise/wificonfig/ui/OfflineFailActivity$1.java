/*
 * Click listener for the reset button on the offline failure screen. onClick hands an
 * OfflineFailActivity$1$AjcClosure1 to SingleClickAspect; the closure holds this listener, the
 * view and a join point. When handleClick runs, it opens DeviceOfflineRemindActivity with the five
 * device values. Unlike the other listeners, it does not finish its activity, so the failure
 * screen stays in the back stack.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfflineFailActivity$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all clicks.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final OfflineFailActivity activity;

    OfflineFailActivity$1(OfflineFailActivity activity) {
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
            aspect.singleClickHook(new OfflineFailActivity$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OfflineFailActivity.java", OfflineFailActivity$1.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.OfflineFailActivity$1", "android.view.View", "view", "", "void"), 73);
    }

    static {
        initJoinPoint();
    }

    static final void handleClick(OfflineFailActivity$1 listener, View view, JoinPoint joinpoint) {
        DeviceOfflineRemindActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws its argument as the unchecked type T without wrapping it; it never returns.
        throw (T) thrown;
    }
}
