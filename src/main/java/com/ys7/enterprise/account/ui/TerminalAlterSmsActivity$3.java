/*
 * Back-navigation listener for the title bar. Each click becomes a join point that is handed to
 * SingleClickAspect's hook together with a closure. The closure's run leads to handleBack, which
 * calls the activity's onBackPressed, so the keyboard is hidden before the screen is left.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalAlterSmsActivity$3 implements View.OnClickListener {
    final TerminalAlterSmsActivity activity;

    TerminalAlterSmsActivity$3(TerminalAlterSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TerminalAlterSmsActivity.java", TerminalAlterSmsActivity$3.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalAlterSmsActivity$3", "android.view.View", "v", "", "void"), 102);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here must match the casts in TerminalAlterSmsActivity$3$AjcClosure1.run.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new TerminalAlterSmsActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static final void handleBack(TerminalAlterSmsActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    /**
     * Lets checked exceptions from the hook leave onClick without a throws clause, because the
     * cast to T is erased at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
