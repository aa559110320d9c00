/*
 * Confirm-button listener for the single-level picker: after SingleClickAspect.singleClickHook
 * lets the click through, onClickBody reads the option at singleIndex into the helper's singleText
 * and records a 1-based singlePosition. It then shows that text on the enclosing listener's
 * itemView, notifies selectListener and dismisses singlePicker. The helper's option list and index
 * are the shared state.
 */
package com.ys7.enterprise.workbench.utils;

import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionsPickerViewHelper$6$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final OptionsPickerViewHelper$6 this$1;

    OptionsPickerViewHelper$6$2(OptionsPickerViewHelper$6 outer) {
        this$1 = outer;
    }

    static final void onClickBody(OptionsPickerViewHelper$6$2 clickListener, View view, JoinPoint joinPoint) {
        // singleIndex is not range-checked here, so it must already lie within singleOptions.
        clickListener.this$1.this$0.singleText = clickListener.this$1.this$0.singleOptions.get(clickListener.this$1.this$0.singleIndex);
        // Position is 1-based: index 0 gives position 1, index 2 gives 3.
        clickListener.this$1.this$0.singlePosition = clickListener.this$1.this$0.singleIndex + 1;
        // An empty chosen option makes the item show the first option instead, but singleText
        // itself stays empty.
        if (!TextUtils.isEmpty(clickListener.this$1.this$0.singleText)) {
            clickListener.this$1.val$itemView.setTvText(clickListener.this$1.this$0.singleText);
        } else {
            clickListener.this$1.val$itemView.setTvText(clickListener.this$1.this$0.singleOptions.get(0));
        }
        // Notified after the text is set and before the picker closes.
        clickListener.this$1.this$0.selectListener.onSelected();
        clickListener.this$1.this$0.singlePicker.dismiss();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("OptionsPickerViewHelper.java", OptionsPickerViewHelper$6$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.utils.OptionsPickerViewHelper$6$2", "android.view.View", "v", "", "void"), 169);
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
            // The closure carries this listener, the view and the join point; the body runs only
            // if the hook proceeds.
            aspect.singleClickHook(new OptionsPickerViewHelper$6$2$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
