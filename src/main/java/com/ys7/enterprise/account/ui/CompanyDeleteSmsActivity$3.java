/*
 * Handles the title bar back button the same way as the confirm listener. onClick wraps the click
 * in a join point and a CompanyDeleteSmsActivity$3$AjcClosure1 and hands both to
 * SingleClickAspect.singleClickHook. When the closure runs it reaches handleClick, which calls the
 * activity's onBackPressed, so the keyboard is hidden before normal back handling.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Title bar back listener; clicks are routed through SingleClickAspect
class CompanyDeleteSmsActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CompanyDeleteSmsActivity activity;

    static {
        initStaticPart();
    }

    CompanyDeleteSmsActivity$3(CompanyDeleteSmsActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CompanyDeleteSmsActivity.java", CompanyDeleteSmsActivity$3.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.CompanyDeleteSmsActivity$3", "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array order (listener, view, join point) must match the indexes the closure's
            // run method reads, or its casts fail.
            aspect.singleClickHook(new CompanyDeleteSmsActivity$3$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the hook threw without wrapping, because onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(CompanyDeleteSmsActivity$3 listener, View v, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
