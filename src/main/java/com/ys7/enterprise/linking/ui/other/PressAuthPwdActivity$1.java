/*
 * Handles taps on the activate button. Each tap becomes an AspectJ join point that is handed to
 * SingleClickAspect inside a PressAuthPwdActivity$1$AjcClosure1, so checkAndSubmit runs only if
 * the aspect proceeds with that closure. checkAndSubmit checks the two password fields and the
 * network, then passes the password to the activity's setPassword, which starts the activation.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import com.videogo.util.ConnectionDetector;
import com.videogo.util.Utils;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click's join point
     * is made from it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$1(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$1", "android.view.View", "v", "", "void"), 127);
    }

    @Override
    public void onClick(View v) {
        // The aspect call may throw any Throwable, and rethrow passes it on unchanged because
        // onClick cannot declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs checkAndSubmit
            aspect.singleClickHook(new PressAuthPwdActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Stops at the first failing rule and shows a toast: the fields differ, or the text is not
     * 8–16 chars with at least two character classes, or there is no network. For example,
     * "abc12345" typed into both fields passes every rule and reaches setPassword.
     */
    static final void checkAndSubmit(PressAuthPwdActivity$1 listener, View v, JoinPoint jp) {
        PressAuthPwdActivity activity = listener.activity;
        if (!activity.pwdEdit.getText().toString().equals(activity.confirmPwdEdit.getText().toString())) {
            Utils.showToast(activity, "两次密码不一致");
            return;
        }
        if (!activity.checkLength(activity.pwdEdit.getText().toString()) || !activity.checkComplex(activity.pwdEdit.getText().toString())) {
            Utils.showToast(activity, "密码太简单，请修改");
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(activity)) {
            activity.showToast("网络异常，请重试");
            return;
        }
        final String password = activity.pwdEdit.getText().toString();
        activity.setPassword(password);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without wrapping; the
     * RuntimeException return type exists only so callers can write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
