/*
 * Click listener for the next button on the setup start screen, routed through SingleClickAspect.
 * onClick creates a join point from the static part prepared in the static initializer, bundles
 * listener, view and join point into an array, and passes a closure over it to the aspect's hook.
 * onClickBody, which opens IRACCConnectActivity from the activity held in the activity field, runs
 * only if the hook invokes that closure.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IRACCInitActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoint();
    }

    final IRACCInitActivity activity;

    private static void initJoinPoint() {
        Factory factory = new Factory("IRACCInitActivity.java", IRACCInitActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.iracc.IRACCInitActivity$2", "android.view.View", "view", "", "void"), 49);
    }

    static final void onClickBody(IRACCInitActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivity(new Intent(listener.activity, IRACCConnectActivity.class));
    }

    IRACCInitActivity$2(IRACCInitActivity iRACCInitActivity) {
        this.activity = iRACCInitActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match what IRACCInitActivity$2$AjcClosure1.run reads: 0 listener, 1 view,
            // 2 join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new IRACCInitActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows whatever onClick caught as is, checked or not, via an unchecked cast, so nothing
     * gets wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
