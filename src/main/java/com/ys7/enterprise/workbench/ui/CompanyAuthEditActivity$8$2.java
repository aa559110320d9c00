/*
 * Confirm-button listener for the company-type picker. Once SingleClickAspect.singleClickHook runs
 * the closure, onCompanyTypeConfirmClick labels companyTypeLayout with the name at
 * companyTypeIndex and stores companyType as that index plus one. It then switches the visible
 * field set and dismisses the picker.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$8$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity$8 parentListener;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$8$2(CompanyAuthEditActivity$8 parentListener) {
        this.parentListener = parentListener;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$8$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$8$2",
                "android.view.View", "v", "", "void"), 354);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order this, view, join point must match the state indexes that the closure casts
            // before it calls onCompanyTypeConfirmClick.
            Object[] args = {this, v, joinPoint};
            aspect.singleClickHook(new CompanyAuthEditActivity$8$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCompanyTypeConfirmClick(CompanyAuthEditActivity$8$2 listener, View v, JoinPoint joinPoint) {
        CompanyAuthActivity activity = listener.parentListener.this$0;
        // If the name at the chosen index is empty, the label falls back to the first name, but
        // companyType below is still derived from the chosen index.
        if (!TextUtils.isEmpty(activity.companyTypeNames.get(activity.companyTypeIndex))) {
            activity.companyTypeLayout.setTvText(activity.companyTypeNames.get(activity.companyTypeIndex));
        } else {
            activity.companyTypeLayout.setTvText(activity.companyTypeNames.get(0));
        }
        int index = activity.companyTypeIndex;
        activity.companyType = index + 1;
        // Index 0 or 2, which is company type 1 or 3, shows the company fields, and any other
        // index shows the other fields. This matches the split in updateCardTypeViews.
        if (index != 0 && index != 2) {
            activity.showOtherFields();
        } else {
            listener.parentListener.this$0.showCompanyFields();
        }
        listener.parentListener.this$0.companyTypePicker.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
