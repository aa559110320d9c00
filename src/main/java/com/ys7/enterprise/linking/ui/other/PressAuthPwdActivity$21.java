/*
 * Ends the device-add flow without setting a password, on each click that SingleClickAspect lets
 * through. onClick packs the click into a PressAuthPwdActivity$21$AjcClosure1, and skipPassword
 * runs only if the aspect proceeds.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$21 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$21(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$21.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$21", "android.view.View", "view", "", "void"), 522);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs skipPassword
            aspect.singleClickHook(new PressAuthPwdActivity$21$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The empty code makes finishDeviceAdd skip setDeviceVerifyCode, so the device is announced
     * with its existing verify code.
     */
    static final void skipPassword(PressAuthPwdActivity$21 listener, View view, JoinPoint jp) {
        listener.activity.finishDeviceAdd("");
    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
