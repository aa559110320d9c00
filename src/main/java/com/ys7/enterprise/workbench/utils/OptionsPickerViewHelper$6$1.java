/*
 * Cancel-button listener for the single-level picker: the click passes through
 * SingleClickAspect.singleClickHook, and onClickBody then only dismisses singlePicker on the
 * helper reached through this$1.this$0. singleText, singlePosition and the item view are left
 * unchanged.
 */
package com.ys7.enterprise.workbench.utils;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionsPickerViewHelper$6$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused by every click to build that click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final OptionsPickerViewHelper$6 this$1;

    OptionsPickerViewHelper$6$1(OptionsPickerViewHelper$6 outer) {
        this$1 = outer;
    }

    /**
     * Only dismisses the picker, so the previous selection stays in effect.
     */
    static final void onClickBody(OptionsPickerViewHelper$6$1 clickListener, View view, JoinPoint joinPoint) {
        clickListener.this$1.this$0.singlePicker.dismiss();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OptionsPickerViewHelper.java", OptionsPickerViewHelper$6$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.utils.OptionsPickerViewHelper$6$1", "android.view.View", "v", "", "void"), 163);
    }

    static {
        initStaticPart();
    }

    // Woven by AspectJ: the click body runs through SingleClickAspect.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = {this, view, point};
            // The body runs only through the hook, which receives a closure over this listener,
            // the view and the join point.
            aspect.singleClickHook(new OptionsPickerViewHelper$6$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
