/*
 * Click listener for the confirmation row of the offline reminder. After SingleClickAspect's
 * singleClickHook, handleClick flips the font-icon checkbox and keeps the next button's enabled
 * state equal to the checkbox state.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOfflineRemindActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Owning activity, whose checkBox and nextButton are changed on every click.
     */
    final DeviceOfflineRemindActivity activity;

    static {
        initStaticPart();
    }

    DeviceOfflineRemindActivity$2(DeviceOfflineRemindActivity deviceOfflineRemindActivity) {
        this.activity = deviceOfflineRemindActivity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DeviceOfflineRemindActivity.java", DeviceOfflineRemindActivity$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceOfflineRemindActivity$2",
                "android.view.View", "view", "", "void"), 94);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // 点击经防重复点击切面处理后再执行
            aspect.singleClickHook(new DeviceOfflineRemindActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Each tap toggles the state: a selected box gets the unselected icon and false, and an
     * unselected box gets the selected icon and true. The button is then set from the new state.
     * For example, a first tap on an unchecked box enables next, and a second tap disables it
     * again.
     */
    static final void handleClick(DeviceOfflineRemindActivity$2 listener, View view, JoinPoint joinPoint) {
        if (listener.activity.checkBox.isFontSelected()) {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.activity.checkBox.setFontRes(listener.activity.getResources().getString(R.string.ys_icon_cbx_sel), true);
        }
        listener.activity.nextButton.setEnabled(listener.activity.checkBox.isFontSelected());
    }

    /**
     * Throws the caught Throwable unchanged; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
