/*
 * Click listener for the empty-list retry button ("添加录像机") of the device list. The click passes
 * through SingleClickAspect's singleClickHook before reaching handleClick. handleClick checks the
 * video service's add permission and then either shows a no-permission toast or opens the QR code
 * capture screen.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AppVideoNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceListActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Owning activity, used only for the toast.
     */
    final DeviceListActivity activity;

    static {
        initStaticPart();
    }

    DeviceListActivity$2(DeviceListActivity deviceListActivity) {
        this.activity = deviceListActivity;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DeviceListActivity.java", DeviceListActivity$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceListActivity$2",
                "android.view.View", "v", "", "void"), 90);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // 点击经防重复点击切面处理后再执行
            aspect.singleClickHook(new DeviceListActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The permission comes from the VideoService looked up at route "/ysAppVideo/service". When
     * grantAdd returns false the user only sees the "无操作权限" toast and nothing opens; otherwise
     * ARouter navigates to "/qrcode/CaptureActivity" without extras.
     */
    static final void handleClick(DeviceListActivity$2 listener, View view, JoinPoint joinPoint) {
        if (!ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service").grantAdd()) {
            listener.activity.showToast("无操作权限");
        } else {
            ARouter.getInstance().build("/qrcode/CaptureActivity").navigation();
        }
    }

    /**
     * Throws the caught Throwable unchanged; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
