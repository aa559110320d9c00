/*
 * Handles next-button clicks on the remind screen through SingleClickAspect. onClick builds a join
 * point from the static part and packs the listener, view and join point into a closure for
 * singleClickHook. When the advice proceeds, the closure calls openOnlineCheck, which starts
 * OnlineCheckActivity with the activity's device fields and finishes the activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOnlineRemindActivity$1 implements View.OnClickListener{

    final DeviceOnlineRemindActivity activity;
    private static JoinPoint.StaticPart onClickStaticPart;

    DeviceOnlineRemindActivity$1(DeviceOnlineRemindActivity activity) {
        this.activity = activity;
    }

    // Runs the click body through SingleClickAspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            // The array order this, view, join point must match the indexes the closure's run
            // method reads; whether the body runs at all is left to singleClickHook.
            aspect.singleClickHook((new DeviceOnlineRemindActivity$1$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openOnlineCheck(DeviceOnlineRemindActivity$1 listener, View view, JoinPoint joinPoint) {
        OnlineCheckActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
        listener.activity.finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("DeviceOnlineRemindActivity.java", DeviceOnlineRemindActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.DeviceOnlineRemindActivity$1", "android.view.View", "view", "", "void"), 77);
    }
}
