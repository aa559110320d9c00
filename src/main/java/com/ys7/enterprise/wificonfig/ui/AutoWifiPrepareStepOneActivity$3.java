/*
 * Click listener for the reset-introduction button, routed through SingleClickAspect. onClick
 * builds a join point from the static part set up at class load. It bundles this listener, the
 * view and the join point into a closure and gives it to singleClickHook, which decides whether
 * openResetIntroduce runs. Throwables from the hook propagate unchanged.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiPrepareStepOneActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final AutoWifiPrepareStepOneActivity activity;

    static {
        // Runs once at class load so ajc$tjp_0 is ready before the first click.
        ajc$preClinit();
    }

    AutoWifiPrepareStepOneActivity$3(AutoWifiPrepareStepOneActivity activity2) {
        this.activity = activity2;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AutoWifiPrepareStepOneActivity.java", AutoWifiPrepareStepOneActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.AutoWifiPrepareStepOneActivity$3", "android.view.View", "view", "", "void"), 130);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new AutoWifiPrepareStepOneActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Passes the activity's mDeviceConfigInfo on under the same "DEVICE_CONFIG" key this activity
     * received it with, then finishes this screen so going back skips it.
     */
    static final void openResetIntroduce(AutoWifiPrepareStepOneActivity$3 listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/wificonfig/ResetIntroduceActivity").withParcelable("DEVICE_CONFIG", listener.activity.mDeviceConfigInfo).navigation();
        listener.activity.finish();
    }

    // rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
