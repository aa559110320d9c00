/*
 * Confirm-button listener for the card-type picker. After the click has gone through
 * SingleClickAspect's closure, onConfirmClick uses companyType to choose which name list labels
 * the chosen cardTypeIndex. It then stores cardType, clears the licence number, notifies the
 * activity, sets the licence length and dismisses the picker.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$11$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity$11 parentListener;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$11$2(CompanyAuthEditActivity$11 parentListener) {
        this.parentListener = parentListener;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$11$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$11$2",
                "android.view.View", "v", "", "void"), 400);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.singleClickHook(new CompanyAuthEditActivity$11$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onConfirmClick(CompanyAuthEditActivity$11$2 listener, View v, JoinPoint joinPoint) {
        CompanyAuthActivity activity = listener.parentListener.activity;
        int type = activity.companyType;
        // Company types 1 and 3 read primaryCardTypeNames, type 2 reads secondaryCardTypeNames,
        // and any other type reads otherCardTypeNames. For example, companyType 2 with
        // cardTypeIndex 1 shows secondaryCardTypeNames.get(1).
        if (type != 1 && type != 3) {
            if (type == 2) {
                activity.cardTypeLayout.setTvText(activity.secondaryCardTypeNames.get(activity.cardTypeIndex));
            } else {
                activity.cardTypeLayout.setTvText(activity.otherCardTypeNames.get(activity.cardTypeIndex));
            }
        } else {
            activity.cardTypeLayout.setTvText(activity.primaryCardTypeNames.get(activity.cardTypeIndex));
        }
        // Converts the 0-based index to the 1-based type, so index 0 becomes cardType 1.
        activity.cardType = activity.cardTypeIndex + 1;
        // The previous number is cleared because the allowed length may differ for the new card
        // type.
        activity.licenseNumberLayout.setEtText("");
        listener.parentListener.activity.onCardTypeChanged();
        // setEditSetting gets 18 for card type 1 and 15 for every other type. These are the two
        // lengths validateAndSubmit checks against the tip text.
        if (activity.cardType == 1) {
            activity.licenseNumberLayout.setEditSetting(18);
        } else {
            activity.licenseNumberLayout.setEditSetting(15);
        }
        listener.parentListener.activity.cardTypePicker.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
