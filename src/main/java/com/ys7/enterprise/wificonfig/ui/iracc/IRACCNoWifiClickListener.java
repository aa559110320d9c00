/*
 * Handles taps on the activity's no-Wi-Fi text by opening IRACCWifiConnectNoticeActivity, but only
 * if SingleClickAspect decides to proceed. onClick packs itself, the view and a join point into an
 * IRACCNoWifiClickClosure and passes it to singleClickHook; the closure then calls the static
 * handleClick. The static join-point description is built once, when the class loads.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IRACCNoWifiClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final IRACCWifiConnectActivity activity;

    @Override
    public void onClick(View view) {
        // the click is routed through SingleClickAspect, which then runs handleClick
        try {
            // clickStaticPart is assigned by the static initializer before any instance can exist.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook((new IRACCNoWifiClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable from the hook unchanged, checked ones included,
            // without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    IRACCNoWifiClickListener(IRACCWifiConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * view and joinPoint are not used. The activity passed to the constructor serves as both the
     * Intent's Context and the launcher.
     */
    static final void handleClick(IRACCNoWifiClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivity(new Intent(listener.activity, IRACCWifiConnectNoticeActivity.class));
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("IRACCWifiConnectActivity.java", IRACCNoWifiClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.iracc.IRACCWifiConnectActivity$4", "android.view.View", "view", "", "void"), 102);
    }

    static {
        initJoinPoint();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
