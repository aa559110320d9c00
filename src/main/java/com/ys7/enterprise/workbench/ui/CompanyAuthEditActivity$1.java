/*
 * Click listener for the company-type row. Each click is wrapped in an AspectJ join point and
 * passed to SingleClickAspect.singleClickHook as a closure, and running that closure calls
 * onCompanyTypeItemClick. That static method opens companyTypePicker at the current
 * companyTypeIndex, but only while companyTypeLayout is editable.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$1 implements View.OnClickListener {
    /**
     * Built once in the static block and shared by the join point of every click on every
     * instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity activity;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$1(CompanyAuthEditActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$1",
                "android.view.View", "v", "", "void"), 133);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The handler body is not called directly here. Whether and when it runs is left to
            // the aspect's hook.
            aspect.singleClickHook(new CompanyAuthEditActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ uses an unchecked generic cast so that any Throwable from the hook leaves
            // onClick without being declared or wrapped.
            throw rethrow$(throwable);
        }
    }

    static final void onCompanyTypeItemClick(CompanyAuthEditActivity$1 listener, View v, JoinPoint joinPoint) {
        if (listener.activity.companyTypeLayout.isEditable()) {
            CompanyAuthActivity activity = listener.activity;
            // The picker is preselected at companyTypeIndex, which the picker's change listener
            // updates while the user scrolls, so it reopens at the last scrolled or confirmed row.
            activity.companyTypePicker.setSelectOptions(activity.companyTypeIndex);
            listener.activity.companyTypePicker.show();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
