/*
 * Cancel-button listener for the card-type picker's custom layout, attached by
 * CompanyAuthEditActivity$11. A click builds a join point and hands
 * SingleClickAspect.singleClickHook a closure whose run method calls onCancelClick. That method
 * only dismisses cardTypePicker and leaves cardType and the row label unchanged.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$11$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity$11 parentListener;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$11$1(CompanyAuthEditActivity$11 parentListener) {
        this.parentListener = parentListener;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$11$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$11$1",
                "android.view.View", "v", "", "void"), 394);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order this, view, join point must match the state indexes that the closure's run
            // method casts.
            Object[] args = {this, v, joinPoint};
            aspect.singleClickHook(new CompanyAuthEditActivity$11$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCancelClick(CompanyAuthEditActivity$11$1 listener, View v, JoinPoint joinPoint) {
        // The activity is reached through the parent listener. cardTypeIndex keeps the value that
        // the picker's change listener last stored.
        listener.parentListener.activity.cardTypePicker.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
