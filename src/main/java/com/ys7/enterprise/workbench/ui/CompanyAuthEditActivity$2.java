/*
 * Click listener for the card-type row. Each click goes to SingleClickAspect.singleClickHook as a
 * closure, and when that closure runs, onCardTypeClick acts only if cardTypeLayout is editable. It
 * then hides the soft keyboard, loads cardTypeNames into cardTypePicker again, preselects
 * cardTypeIndex and shows the picker.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.tools.SoftKeyboardUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyAuthEditActivity$2 implements View.OnClickListener {
    /**
     * Created once in the static block and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CompanyAuthEditActivity activity;

    static {
        initStaticPart();
    }

    CompanyAuthEditActivity$2(CompanyAuthEditActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("CompanyAuthEditActivity.java", CompanyAuthEditActivity$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity$2",
                "android.view.View", "v", "", "void"), 143);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.singleClickHook(new CompanyAuthEditActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCardTypeClick(CompanyAuthEditActivity$2 listener, View v, JoinPoint joinPoint) {
        if (listener.activity.cardTypeLayout.isEditable()) {
            SoftKeyboardUtil.hideSoftKeyboard(listener.activity);
            CompanyAuthActivity activity = listener.activity;
            // The list is set on every opening rather than only in initCardTypePicker, so the
            // picker shows the current contents of cardTypeNames.
            activity.cardTypePicker.setPicker(activity.cardTypeNames);
            // Preselecting cardTypeIndex makes the picker open at the row the change listener last
            // stored.
            activity.cardTypePicker.setSelectOptions(activity.cardTypeIndex);
            listener.activity.cardTypePicker.show();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
