/*
 * Empties the activity's first password field on each click that SingleClickAspect lets through.
 * onClick wraps the click in an AspectJ join point inside a PressAuthPwdActivity$14$AjcClosure1,
 * and clearPwd runs only when the aspect proceeds with it.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$14 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$14(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$14.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$14", "android.view.View", "v", "", "void"), 430);
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs clearPwd
            aspect.singleClickHook(new PressAuthPwdActivity$14$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Android shows null text as empty; the field's watcher in the activity then unticks both rule
     * checkboxes and hides this clear icon.
     */
    static final void clearPwd(PressAuthPwdActivity$14 listener, View v, JoinPoint jp) {
        listener.activity.pwdEdit.setText(null);
    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
