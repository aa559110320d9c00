/*
 * Handles taps on the reset button of OnlineFailActivity. onClick wraps each click in an AspectJ
 * join point and hands a closure to SingleClickAspect, which decides whether handleClick runs.
 * handleClick reads the activity's fields, which preOnCreate fills from the Intent. It then either
 * closes the screen or opens DeviceOfflineRemindActivity with the device details.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnlineFailActivity$1 implements View.OnClickListener {
    /**
     * Describes the onClick method execution. The static initializer builds it once, so each click
     * only creates its own per-call join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final OnlineFailActivity activity;

    static {
        initStaticPart();
    }

    OnlineFailActivity$1(final OnlineFailActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(final OnlineFailActivity$1 listener, final View view, final JoinPoint joinPoint) {
        // When the screen was opened only to choose Wi-Fi, the button just closes it and starts
        // nothing else.
        if (listener.activity.onlySelectWifi) {
            listener.activity.finish();
            return;
        }
        final OnlineFailActivity activity = listener.activity;
        // Otherwise the serial, code, type, fromInput flag and app id are passed on unchanged to
        // the offline reminder screen.
        DeviceOfflineRemindActivity.newInstance(activity, activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
    }

    private static void initStaticPart() {
        final Factory factory = new Factory("OnlineFailActivity.java", OnlineFailActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OnlineFailActivity$1", "android.view.View", "view", "", "void"), 82);
    }

    // The click runs through SingleClickAspect.
    @Override
    public void onClick(final View view) {
        try {
            // The join point records this listener as both caller and target, and the clicked view
            // as its only argument.
            final JoinPoint clickJoinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            final SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            clickAspect.singleClickHook(new OnlineFailActivity$1$AjcClosure1(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable leave a method that declares none. The call always
     * throws, so the return type exists only so callers can write throw in front of it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
