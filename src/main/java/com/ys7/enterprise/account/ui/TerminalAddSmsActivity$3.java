/*
 * Click listener for the title bar's back button in TerminalAddSmsActivity. onClick builds an
 * AspectJ join point from the static part set up once in the static block. It packs this listener,
 * the view and the join point into a TerminalAddSmsActivity$3$AjcClosure1 and hands that closure
 * to SingleClickAspect.singleClickHook. Running the closure calls onBackClicked, which goes
 * through the activity's onBackPressed so the keyboard is hidden first.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalAddSmsActivity$3 implements View.OnClickListener {
    
    TerminalAddSmsActivity$3(TerminalAddSmsActivity terminalAddSmsActivity) {
        this.activity = terminalAddSmsActivity;
    }
    
    final TerminalAddSmsActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory factory = new Factory("TerminalAddSmsActivity.java", TerminalAddSmsActivity$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalAddSmsActivity$3", "android.view.View", "v", "", "void"), 109);
    }
    
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Element order must match the indexes the closure reads: 0 is the listener, 1 the
            // view and 2 the join point.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new TerminalAddSmsActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    static final void onBackClicked(TerminalAddSmsActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
