/*
 * Click listener for the next button of the offline reminder. Each click passes through
 * SingleClickAspect's singleClickHook, then handleClick opens OfflineCheckActivity with the device
 * values the activity read from its launch intent.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOfflineRemindActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Source of the serial, code, type, fromInput flag and app id passed on to the offline check.
     */
    final DeviceOfflineRemindActivity activity;

    static {
        initStaticPart();
    }

    DeviceOfflineRemindActivity$1(DeviceOfflineRemindActivity deviceOfflineRemindActivity) {
        this.activity = deviceOfflineRemindActivity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DeviceOfflineRemindActivity.java", DeviceOfflineRemindActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceOfflineRemindActivity$1",
                "android.view.View", "view", "", "void"), 83);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // 点击经防重复点击切面处理后再执行
            aspect.singleClickHook(new DeviceOfflineRemindActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Arguments follow the order DeviceOfflineRemindActivity.newInstance takes them: serial, code,
     * type, fromInput, appId. Values missing from the launch intent arrive as null, or as false
     * for fromInput.
     */
    static final void handleClick(DeviceOfflineRemindActivity$1 listener, View view, JoinPoint joinPoint) {
        OfflineCheckActivity.newInstance(listener.activity, listener.activity.deviceSerial, listener.activity.deviceCode, listener.activity.deviceType, listener.activity.fromInput, listener.activity.appId);
    }

    /**
     * Throws the caught Throwable unchanged; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
