/*
 * Click listener for the title bar's back button, built on the same join point and closure path as
 * the confirm listener. onClick packs the listener, view and join point into an array and hands it
 * to SingleClickAspect.singleClickHook wrapped in CompanyTransferSmsActivity$3$AjcClosure1. When
 * that closure runs, it unpacks the array and calls backClick.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyTransferSmsActivity$3 implements View.OnClickListener {

    /**
     * Created once from the static initializer and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * instance fields
     */
    final CompanyTransferSmsActivity activity;

    static {
        initJoinPoints();
    }

    CompanyTransferSmsActivity$3(CompanyTransferSmsActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory =
                new Factory("CompanyTransferSmsActivity.java",
                        CompanyTransferSmsActivity$3.class);
        staticPart =
                factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "onClick",
                                "com.ys7.enterprise.account.ui.CompanyTransferSmsActivity$3",
                                "android.view.View", "v", "",
                                "void"), 112);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices that CompanyTransferSmsActivity$3$AjcClosure1.run
            // casts: listener, then view, then join point.
            Object[] state = { this, v, joinPoint };
            aspect.singleClickHook(new CompanyTransferSmsActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables leave unchanged, because rethrow casts them to an
            // unchecked type parameter.
            throw rethrow(throwable);
        }
    }

    static final void backClick(CompanyTransferSmsActivity$3 listener, View v, JoinPoint joinPoint) {
        // Goes through the activity's onBackPressed override, so the keyboard is hidden before the
        // screen closes.
        listener.activity.onBackPressed();
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
