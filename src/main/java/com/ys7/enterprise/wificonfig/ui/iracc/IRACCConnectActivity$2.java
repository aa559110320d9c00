/*
 * Click listener for the connect button on the hotspot screen; each click is routed through
 * SingleClickAspect first. onClick creates a join point from the static part prepared in the
 * static initializer, bundles listener, view and join point into an array, and hands a closure
 * over it to the aspect's hook. onClickBody, which starts the location permission flow, runs only
 * when the hook invokes that closure.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IRACCConnectActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoint();
    }

    final IRACCConnectActivity activity;

    private static void initJoinPoint() {
        Factory factory = new Factory("IRACCConnectActivity.java", IRACCConnectActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.iracc.IRACCConnectActivity$2", "android.view.View", "view", "", "void"), 68);
    }

    static final void onClickBody(IRACCConnectActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.requestLocationPermission();
    }

    IRACCConnectActivity$2(IRACCConnectActivity iRACCConnectActivity) {
        this.activity = iRACCConnectActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match what IRACCConnectActivity$2$AjcClosure1.run reads: 0 listener, 1
            // view, 2 join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new IRACCConnectActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as is, checked or not, via an unchecked cast, so nothing gets
     * wrapped on its way out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
