/*
 * Click listener for the agreement box on the setup start screen; each click goes through
 * SingleClickAspect's hook. onClick builds a join point from the static part prepared in the
 * static initializer and wraps listener, view and join point in a closure for the hook. When the
 * closure runs, onClickBody flips the box between its selected and unselected icons and then calls
 * updateNextButton, so the next button follows the new state.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IRACCInitActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoint();
    }

    final IRACCInitActivity activity;

    private static void initJoinPoint() {
        Factory factory = new Factory("IRACCInitActivity.java", IRACCInitActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.iracc.IRACCInitActivity$1", "android.view.View", "view", "", "void"), 38);
    }

    static final void onClickBody(IRACCInitActivity$1 listener, View view, JoinPoint joinPoint) {
        // The state is read before the change: a selected box gets the unselected icon with false,
        // an unselected one the selected icon with true.
        if (listener.activity.agreementBox.isFontSelected()) {
            listener.activity.agreementBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.activity.agreementBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_sel), true);
        }
        // Must come after the flip so updateNextButton reads the new selection.
        listener.activity.updateNextButton();
    }

    IRACCInitActivity$1(IRACCInitActivity iRACCInitActivity) {
        this.activity = iRACCInitActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match what IRACCInitActivity$1$AjcClosure1.run reads: 0 listener, 1 view,
            // 2 join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new IRACCInitActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked ones included, through an unchecked cast; the
     * return type only lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
