/*
 * Confirm-button listener for the two-level picker: the click goes through
 * SingleClickAspect.singleClickHook, and onClickBody then joins the chosen first-level and
 * second-level options into one "first|second" string. It writes that string to the helper's
 * linkageText and to the enclosing listener's itemView, notifies selectListener and finally
 * dismisses linkagePicker. State is shared through the helper's option lists and the two selection
 * indexes.
 */
package com.ys7.enterprise.workbench.utils;

import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionsPickerViewHelper$3$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final OptionsPickerViewHelper$3 this$1;

    OptionsPickerViewHelper$3$2(OptionsPickerViewHelper$3 outer) {
        this$1 = outer;
    }

    /**
     * Runs only via the closure, so every call has passed the single-click hook first.
     */
    static final void onClickBody(OptionsPickerViewHelper$3$2 clickListener, View view, JoinPoint joinPoint) {
        // Bounds check on both levels: for example, with first options [A, B], second options
        // [[a1], [b1, b2]], firstLevelIndex 1 and secondLevelIndex 1, the check passes and the
        // text becomes "B|b2". If the check fails, linkageText keeps whatever value it held
        // before.
        if (clickListener.this$1.this$0.secondLevelOptions.size() > clickListener.this$1.this$0.firstLevelIndex && clickListener.this$1.this$0.secondLevelOptions.get(clickListener.this$1.this$0.firstLevelIndex).size() > clickListener.this$1.this$0.secondLevelIndex) {
            clickListener.this$1.this$0.linkageText = clickListener.this$1.this$0.firstLevelOptions.get(clickListener.this$1.this$0.firstLevelIndex) + "|" + clickListener.this$1.this$0.secondLevelOptions.get(clickListener.this$1.this$0.firstLevelIndex).get(clickListener.this$1.this$0.secondLevelIndex);
        }
        // When linkageText is still empty, the item shows the first entry of each level, e.g.
        // "A|a1". This needs both levels to hold at least one option.
        if (!TextUtils.isEmpty(clickListener.this$1.this$0.linkageText)) {
            clickListener.this$1.val$itemView.setTvText(clickListener.this$1.this$0.linkageText);
        } else {
            clickListener.this$1.val$itemView.setTvText(clickListener.this$1.this$0.firstLevelOptions.get(0) + "|" + clickListener.this$1.this$0.secondLevelOptions.get(0).get(0));
        }
        // The listener is called after the item text is set, so it can read the new value.
        clickListener.this$1.this$0.selectListener.onSelected();
        clickListener.this$1.this$0.linkagePicker.dismiss();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OptionsPickerViewHelper.java", OptionsPickerViewHelper$3$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.utils.OptionsPickerViewHelper$3$2", "android.view.View", "v", "", "void"), 113);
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
            // The closure carries this listener, the view and the join point in that order; the
            // body runs only if the hook proceeds.
            aspect.singleClickHook(new OptionsPickerViewHelper$3$2$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
