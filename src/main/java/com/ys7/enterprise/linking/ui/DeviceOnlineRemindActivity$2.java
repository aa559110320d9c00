/*
 * Click listener for DeviceOnlineRemindActivity's select row, sent through SingleClickAspect with
 * a join point and closure in the same way as the next-button listener. handleClick flips the
 * font-icon checkbox between its selected and unselected glyphs. It then sets the next button's
 * enabled state from the checkbox, so the user can go on only while the box reports itself
 * selected.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOnlineRemindActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DeviceOnlineRemindActivity activity;

    static {
        initStaticParts();
    }

    DeviceOnlineRemindActivity$2(DeviceOnlineRemindActivity deviceOnlineRemindActivity) {
        this.activity = deviceOnlineRemindActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeviceOnlineRemindActivity.java", DeviceOnlineRemindActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceOnlineRemindActivity$2", "android.view.View", "view", "", "void"), 90);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.singleClickHook(new DeviceOnlineRemindActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DeviceOnlineRemindActivity$2 listener, View view, JoinPoint point) {
        // The flip runs both ways: a selected box gets the unselected glyph with false, and an
        // unselected box gets the selected glyph with true.
        if (listener.activity.checkBox.isFontSelected()) {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_sel), true);
        }
        // The selection is read back after setFontRes rather than computed here, so the button
        // follows whatever state the checkbox reports.
        listener.activity.btnNext.setEnabled(listener.activity.checkBox.isFontSelected());
    }

    // Rethrows the advice's throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
