/*
 * Click listener for the confirm button that hands each click to SingleClickAspect's hook as a
 * closure rather than acting directly. The action itself, in handleClick, hides the keyboard,
 * copies the typed code into the activity's smsCode and then calls submitSwitch.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalAlterSmsActivity$2 implements View.OnClickListener {
    final TerminalAlterSmsActivity activity;

    TerminalAlterSmsActivity$2(TerminalAlterSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Describes the onClick execution join point; it is built once in the static initializer and
     * reused by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TerminalAlterSmsActivity.java", TerminalAlterSmsActivity$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalAlterSmsActivity$2", "android.view.View", "v", "", "void"), 94);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The listener, view and join point travel in the closure's argument array in exactly
            // this order.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new TerminalAlterSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void handleClick(TerminalAlterSmsActivity$2 listener, View view, JoinPoint joinPoint) {
        ViewUtil.hideKeyboard(listener.activity.etCode);
        // smsCode must be set before submitSwitch runs, because submitSwitch reads it into the
        // request.
        listener.activity.smsCode = listener.activity.etCode.getText().toString();
        listener.activity.submitSwitch();
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so checked exceptions from the
     * hook pass out of onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
