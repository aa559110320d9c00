/*
 * Click listener for the time-out text on OnlineCheckActivity. After passing through the
 * SingleClickAspect around advice, it opens OnlineFailActivity with the check screen's details and
 * Wi-Fi-only flag. The join point's static part is prepared once at class load. onClick wraps the
 * listener, the view and a new join point in a closure for the aspect, and onClick_aroundBody0
 * carries the work.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnlineCheckActivity$2 implements android.view.View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final OnlineCheckActivity activity;

    static {
        ajc$preClinit();
    }

    OnlineCheckActivity$2(OnlineCheckActivity outer) {
        this.activity = outer;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OnlineCheckActivity.java", OnlineCheckActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OnlineCheckActivity$2", "android.view.View", "view", "", "void"), 111);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new OnlineCheckActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(OnlineCheckActivity$2 listener, View v, JoinPoint joinPoint) {
        OnlineFailActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId, listener.activity.onlySelectWifi);
        // In Wi-Fi-only mode the check screen closes behind the fail screen; otherwise it stays on
        // the stack, as it does when the countdown's onFinish runs.
        if (listener.activity.onlySelectWifi) {
            listener.activity.finish();
        }
    }

    // Rethrows any throwable from the aspect unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
