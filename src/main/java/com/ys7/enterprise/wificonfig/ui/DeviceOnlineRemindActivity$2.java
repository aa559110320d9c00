/*
 * Handles clicks on the remind screen's select row through SingleClickAspect. onClick wraps the
 * listener, view and join point in a closure for singleClickHook. When the advice proceeds,
 * toggleSelection flips the check-box icon between its selected and unselected fonts. It then
 * enables the next button only while the box shows selected.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOnlineRemindActivity$2 implements View.OnClickListener{

    final DeviceOnlineRemindActivity activity;
    private static JoinPoint.StaticPart onClickStaticPart;

    DeviceOnlineRemindActivity$2(DeviceOnlineRemindActivity activity) {
        this.activity = activity;
    }

    // Runs the click body through SingleClickAspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            aspect.singleClickHook((new DeviceOnlineRemindActivity$2$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void toggleSelection(DeviceOnlineRemindActivity$2 listener, View view, JoinPoint joinPoint) {
        // The current state decides the new icon: a selected box gets the unselected font with
        // false, and an unselected box gets the selected font with true.
        if (listener.activity.checkBox.isFontSelected()) {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_sel), true);
        }

        // isFontSelected is read after the flip, so the button is enabled exactly when the box now
        // shows selected.
        listener.activity.nextButton.setEnabled(listener.activity.checkBox.isFontSelected());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The static part is built once when the class loads and is shared by every click's join
        // point.
        Factory factory = new Factory("DeviceOnlineRemindActivity.java", DeviceOnlineRemindActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.DeviceOnlineRemindActivity$2", "android.view.View", "view", "", "void"), 89);
    }
}
