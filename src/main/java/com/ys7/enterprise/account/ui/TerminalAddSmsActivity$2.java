/*
 * Click listener for the confirm button of TerminalAddSmsActivity. onClick wraps the call in an
 * AspectJ join point and a closure, which it passes to SingleClickAspect.singleClickHook. The
 * static onConfirmClicked does the work: it hides the keyboard, copies the typed code into the
 * activity's smsCode field and starts the submit request. submitAddTerminal reads smsCode, so the
 * field must be set before that call.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalAddSmsActivity$2 implements View.OnClickListener {
    
    TerminalAddSmsActivity$2(TerminalAddSmsActivity terminalAddSmsActivity) {
        this.activity = terminalAddSmsActivity;
    }
    
    final TerminalAddSmsActivity activity;
    /**
     * Prepared once in the static block from the onClick signature and shared by all instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory factory = new Factory("TerminalAddSmsActivity.java", TerminalAddSmsActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalAddSmsActivity$2", "android.view.View", "v", "", "void"), 101);
    }
    
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new TerminalAddSmsActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes a checked Throwable from the aspect through onClick unchanged.
            throw rethrow(throwable);
        }
    }
    
    static final void onConfirmClicked(TerminalAddSmsActivity$2 listener, View view, JoinPoint joinPoint) {
        // 键盘隐藏
        ViewUtil.hideKeyboard(listener.activity.etCode);
        // There is no empty-code check here; the activity's text watcher keeps the button disabled
        // while the field is empty.
        listener.activity.smsCode = listener.activity.etCode.getText().toString();
        listener.activity.submitAddTerminal();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
