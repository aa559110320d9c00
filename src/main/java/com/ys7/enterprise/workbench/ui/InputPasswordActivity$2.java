/*
 * Next-button listener for InputPasswordActivity. It closes that screen and opens
 * TerminalBindActivity with the typed password as the "pwd" extra. A click reaches
 * goToTerminalBind only through SingleClickAspect: onClick wraps the listener, the view and a
 * JoinPoint in InputPasswordActivity$2$AjcClosure1, and that closure's run passes the same three
 * values on to goToTerminalBind.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputPasswordActivity$2 implements View.OnClickListener {
    // 织入的 onClick 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final InputPasswordActivity activity;
    /**
     * Kept so that the password is read when the button is clicked, not when the listener is
     * created.
     */
    final EditText passwordInput;

    static final void goToTerminalBind(InputPasswordActivity$2 listener, View view, JoinPoint point) {
        listener.activity.finish();
        // The extra carries the field text exactly as typed, without trimming.
        ARouter.getInstance().build("/workbench/TerminalBindActivity").withString("pwd", listener.passwordInput.getText().toString()).navigation();
    }

    InputPasswordActivity$2(InputPasswordActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.singleClickHook((new InputPasswordActivity$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave onClick
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Describes onClick(View) of this class as a method-execution join point; the static block
     * runs it before any click can happen.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("InputPasswordActivity.java", InputPasswordActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.InputPasswordActivity$2", "android.view.View", "v", "", "void"), 56);
    }

    static {
        ajc$preClinit();
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
