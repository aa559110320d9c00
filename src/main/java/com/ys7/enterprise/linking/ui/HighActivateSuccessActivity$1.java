/*
 * Listener for HighActivateSuccessActivity's confirm button, sent through SingleClickAspect with a
 * join point and closure like the other click listeners here. If the activity was opened with
 * onlySelectWifi, handleClick just closes the screen. Otherwise it posts a HighRiskSuccessEvent so
 * subscribed screens such as DeviceOnlineRemindActivity finish, navigates to
 * /linking/DeviceSearchActivity with the device details, and then closes itself.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.event.HighRiskSuccessEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class HighActivateSuccessActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HighActivateSuccessActivity activity;

    static {
        initStaticParts();
    }

    HighActivateSuccessActivity$1(HighActivateSuccessActivity highActivateSuccessActivity) {
        this.activity = highActivateSuccessActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HighActivateSuccessActivity.java", HighActivateSuccessActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.HighActivateSuccessActivity$1", "android.view.View", "view", "", "void"), 72);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.singleClickHook(new HighActivateSuccessActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(HighActivateSuccessActivity$1 listener, View view, JoinPoint point) {
        // In the Wi-Fi-only case no event is posted and no navigation happens.
        if (listener.activity.onlySelectWifi) {
            listener.activity.finish();
            return;
        }
        // 通知订阅该事件的高危流程页面关闭
        EventBus.getDefault().post(new HighRiskSuccessEvent());
        // Serial, code, type and app id go under the keys the search route reads. FROM_INPUT is
        // always false here, whatever fromInput extra this activity received.
        ARouter.getInstance().build("/linking/DeviceSearchActivity").withString("DEVICE_SERIAL", listener.activity.deviceSerial).withString("DEVICE_VERIFY_CODE", listener.activity.deviceCode).withString("DEVICE_TYPE", listener.activity.deviceType).withBoolean("FROM_INPUT", false).withString("APP_ID", listener.activity.appId).navigation();
        // Finishing after navigation() is requested keeps this screen off the back stack behind
        // the search screen.
        listener.activity.finish();
    }

    // Rethrows the advice's throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
