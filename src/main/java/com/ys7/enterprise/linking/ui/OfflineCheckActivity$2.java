/*
 * Click listener for the time-out text on OfflineCheckActivity that routes each click through the
 * SingleClickAspect around advice before opening OfflineFailActivity. The join point's static part
 * is built once when the class loads. onClick then wraps this listener, the view and a fresh join
 * point in a closure and hands it to the aspect. The actual work sits in onClick_aroundBody0,
 * which is reached through that closure.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OfflineCheckActivity$2 implements android.view.View.OnClickListener {
    /**
     * Static signature of onClick, filled by ajc$preClinit from the static initializer so that
     * each click only builds the per-click join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final OfflineCheckActivity activity;

    static {
        ajc$preClinit();
    }

    OfflineCheckActivity$2(OfflineCheckActivity outer) {
        this.activity = outer;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OfflineCheckActivity.java", OfflineCheckActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.OfflineCheckActivity$2", "android.view.View", "view", "", "void"), 103);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new OfflineCheckActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(OfflineCheckActivity$2 listener, View v, JoinPoint joinPoint) {
        // Reads the device fields from the outer activity at click time, so the values loaded in
        // preOnCreate are passed on; the check screen itself is left open.
        OfflineFailActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
    }

    // Rethrows any throwable from the aspect unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
