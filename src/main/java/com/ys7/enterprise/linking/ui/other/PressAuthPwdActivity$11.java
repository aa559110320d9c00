/*
 * Flips the activity's ckb_deal agreement checkbox on each click that SingleClickAspect lets
 * through. onClick wraps the click in an AspectJ join point inside a
 * PressAuthPwdActivity$11$AjcClosure1, and toggleDeal runs only if the aspect proceeds with it.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;
import android.widget.CheckBox;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$11 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$11(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$11.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$11", "android.view.View", "v", "", "void"), 362);
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs toggleDeal
            aspect.singleClickHook(new PressAuthPwdActivity$11$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Inverts the current tick rather than setting a fixed value, so each click that gets through
     * flips the agreement state.
     */
    static final void toggleDeal(PressAuthPwdActivity$11 listener, View v, JoinPoint jp) {
        CheckBox dealBox = listener.activity.ckb_deal;
        dealBox.setChecked(!dealBox.isChecked());
    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
