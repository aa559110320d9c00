/*
 * Error-retry click listener for the device list's status view. Each click is passed to
 * SingleClickAspect's singleClickHook as a closure instead of running directly. The reload logic
 * sits in the static handleClick, which refreshes the list or, when getOrgId returns 0, starts the
 * presenter over.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Owning activity; handleClick reaches the presenter through this field.
     */
    final DeviceListActivity activity;

    static {
        initStaticPart();
    }

    DeviceListActivity$1(DeviceListActivity deviceListActivity) {
        this.activity = deviceListActivity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DeviceListActivity.java", DeviceListActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceListActivity$1",
                "android.view.View", "v", "", "void"), 105);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // 点击经防重复点击切面处理后再执行
            aspect.singleClickHook(new DeviceListActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A non-zero org id reloads the list as a pull-down refresh (refreshList(true)); otherwise
     * start() is called. This matches the pull-to-refresh handler in DeviceListActivity. The
     * parameters line up with the args array built in onClick.
     */
    static final void handleClick(DeviceListActivity$1 listener, View view, JoinPoint joinPoint) {
        if (listener.activity.presenter.getOrgId() != 0) {
            listener.activity.presenter.refreshList(true);
        } else {
            listener.activity.presenter.start();
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not. The RuntimeException return type only
     * lets callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
