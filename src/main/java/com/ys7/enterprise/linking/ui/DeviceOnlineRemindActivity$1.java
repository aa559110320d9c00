/*
 * Click listener for DeviceOnlineRemindActivity's next button. onClick does no screen work itself:
 * it wraps the click in an AspectJ join point and a closure and hands them to
 * SingleClickAspect.singleClickHook. handleClick opens OnlineCheckActivity with the device fields
 * the activity read from its intent. The static join-point description is built once, when the
 * class loads, before any click.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOnlineRemindActivity$1 implements View.OnClickListener {
    /**
     * Set by initStaticParts from the static initializer and shared by every instance of this
     * listener.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DeviceOnlineRemindActivity activity;

    static {
        initStaticParts();
    }

    DeviceOnlineRemindActivity$1(DeviceOnlineRemindActivity deviceOnlineRemindActivity) {
        this.activity = deviceOnlineRemindActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeviceOnlineRemindActivity.java", DeviceOnlineRemindActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceOnlineRemindActivity$1", "android.view.View", "view", "", "void"), 79);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure is built from this listener, the view and the join point, and the
            // aspect's hook receives it.
            aspect.singleClickHook(new DeviceOnlineRemindActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DeviceOnlineRemindActivity$1 listener, View view, JoinPoint point) {
        DeviceOnlineRemindActivity activity = listener.activity;
        // The fields are read at click time, so this passes whatever preOnCreate stored, including
        // null for any missing string extra.
        OnlineCheckActivity.newInstance(activity, activity.deviceSerial, activity.deviceCode, activity.deviceType, activity.fromInput, activity.appId);
    }

    // Rethrows the advice's throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
