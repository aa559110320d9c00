/*
 * Click listener for the reset button on OfflineFailActivity. Each click goes through the
 * SingleClickAspect around advice and, when the body runs, opens DeviceOfflineRemindActivity with
 * the fail screen's device details. ajc$preClinit prepares the join point's static part once at
 * class load. onClick builds the per-click join point and closure, and onClick_aroundBody0 holds
 * the work the closure leads to.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfflineFailActivity$1 implements android.view.View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final OfflineFailActivity activity;

    static {
        ajc$preClinit();
    }

    OfflineFailActivity$1(OfflineFailActivity outer) {
        this.activity = outer;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OfflineFailActivity.java", OfflineFailActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OfflineFailActivity$1", "android.view.View", "view", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, and the clicked view
            // as its one argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new OfflineFailActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(OfflineFailActivity$1 listener, View v, JoinPoint joinPoint) {
        // Device fields are read from the outer activity at click time; the fail screen stays open
        // behind the new one.
        DeviceOfflineRemindActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
    }

    // Rethrows any throwable from the aspect unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
