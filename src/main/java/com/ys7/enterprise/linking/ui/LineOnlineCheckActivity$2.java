/*
 * Listener for LineOnlineCheckActivity's OK button. onClick wraps the click in a join point and a
 * LineOnlineCheckActivity$2$AjcClosure1 and hands them to SingleClickAspect.singleClickHook; the
 * closure's run calls handleClick. handleClick starts a 90-second countdown and the breathing
 * animation, switches to step 2, and sends the first device status query.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LineOnlineCheckActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LineOnlineCheckActivity activity;

    static {
        initStaticParts();
    }

    LineOnlineCheckActivity$2(LineOnlineCheckActivity lineOnlineCheckActivity) {
        this.activity = lineOnlineCheckActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LineOnlineCheckActivity.java", LineOnlineCheckActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.LineOnlineCheckActivity$2", "android.view.View", "v", "", "void"), 93);
    }

    static final void handleClick(LineOnlineCheckActivity$2 listener, View view, JoinPoint joinPoint) {
        // The timer is stored in the activity before the query on purpose: queryDeviceStatus
        // schedules retries only while this field is non-null, and stopChecking clears it. 90000
        // ms at 1000 ms intervals counts down from about 90 seconds.
        listener.activity.countDownTimer = new LineOnlineCheckActivity$2$1(listener, 90000, 1000);
        listener.activity.countDownTimer.start();
        LineOnlineCheckActivity.accessStartBreathAnimation(listener.activity, listener.activity.ivAnimation);
        LineOnlineCheckActivity.accessShowStep(listener.activity, 2);
        listener.activity.queryDeviceStatus();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.singleClickHook(new LineOnlineCheckActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
