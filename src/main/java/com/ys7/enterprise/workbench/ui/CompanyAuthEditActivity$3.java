/*
 * Click listener for the city row. A click reaches SingleClickAspect.singleClickHook as a closure
 * whose run method calls onCityClick, which calls the activity's loadCityData. That method opens
 * the city picker at once when provinces are already loaded, and otherwise parses them on an I/O
 * thread first.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity activity;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$3(CompanyAuthEditActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$3",
                "android.view.View", "v", "", "void"), 156);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // Unlike the company-type and card-type rows, this row has no editable check, so the
            // city picker opens whenever the hook runs the closure.
            aspect.singleClickHook(new CompanyAuthEditActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCityClick(CompanyAuthEditActivity$3 listener, View v, JoinPoint joinPoint) {
        listener.activity.loadCityData();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
