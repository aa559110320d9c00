/*
 * Flips the activity's ckb_save_code checkbox on each click that SingleClickAspect lets through.
 * onClick wraps the click in an AspectJ join point and packs it into a
 * PressAuthPwdActivity$10$AjcClosure1, and toggleSaveCode runs only when the aspect proceeds with
 * that closure.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;
import android.widget.CheckBox;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$10 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$10(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$10.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$10", "android.view.View", "v", "", "void"), 356);
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs toggleSaveCode
            aspect.singleClickHook(new PressAuthPwdActivity$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Inverts the current state instead of setting a fixed one, so two clicks that get through
     * restore the original tick.
     */
    static final void toggleSaveCode(PressAuthPwdActivity$10 listener, View v, JoinPoint jp) {
        CheckBox saveCodeBox = listener.activity.ckb_save_code;
        saveCodeBox.setChecked(!saveCodeBox.isChecked());
    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
