/*
 * Click listener for the buy button of one cloud-market algorithm row. onClick wraps the click in
 * a join point and hands SingleClickAspect an around closure,
 * DeviceSettingActivity$12$AjcClosure1. When that closure runs, openAlgorithmPurchase opens the
 * hybrid web page for the row's purchase. The static join-point part is built once in the static
 * initializer. The activity attaches this listener only to tv_buy, which is visible only for
 * expired rows.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSettingActivity$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final DeviceSettingActivity activity;
    final CloudMarketAlgorithmListResponse.AlgorithmDetail detail;

    static {
        initJoinPoints();
    }

    DeviceSettingActivity$12(DeviceSettingActivity activity, CloudMarketAlgorithmListResponse.AlgorithmDetail algorithmDetail) {
        this.activity = activity;
        this.detail = algorithmDetail;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DeviceSettingActivity.java", DeviceSettingActivity$12.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.DeviceSettingActivity$12", "android.view.View", "v", "", "void"), 641);
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point is created per click from the shared static part, this listener and
            // the clicked view.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // The purchase page opens only if the aspect runs this closure. The args order must
            // match the casts in the closure's run method.
            aspect.singleClickHook(new DeviceSettingActivity$12$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Ending the catch in a throw lets onClick keep its no-throws signature while passing
            // checked throwables through unchanged.
            throw rethrow(throwable);
        }
    }

    static final void openAlgorithmPurchase(DeviceSettingActivity$12 listener, View view, JoinPoint joinPoint) {
        // The algorithm id goes in as the packageId query value. For example, host H and id 42
        // give H/algorithmH5/purchase?packageId=42.
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().getHost() + "/algorithmH5/purchase?packageId=" + listener.detail.id).navigation();
    }

    // Rethrows any throwable from the aspect unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
