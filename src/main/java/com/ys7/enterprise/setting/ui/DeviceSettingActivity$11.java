/*
 * Click listener for one cloud-market algorithm row. onClick builds a join point for the click and
 * hands SingleClickAspect an around closure, DeviceSettingActivity$11$AjcClosure1. When that
 * closure runs, openAlgorithmDetail opens the hybrid web page for the row's algorithm detail. The
 * static join-point part is created once in the static initializer, before any click can occur.
 * The listener holds the row's AlgorithmDetail from construction, so each row's listener opens its
 * own algorithm.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSettingActivity$11 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final DeviceSettingActivity activity;

    static {
        initJoinPoints();
    }

    DeviceSettingActivity$11(DeviceSettingActivity activity, CloudMarketAlgorithmListResponse.AlgorithmDetail algorithmDetail) {
        this.activity = activity;
        this.detail = algorithmDetail;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DeviceSettingActivity.java", DeviceSettingActivity$11.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.DeviceSettingActivity$11", "android.view.View", "v", "", "void"), 629);
    }

    final CloudMarketAlgorithmListResponse.AlgorithmDetail detail;

    @Override
    public void onClick(View view) {
        try {
            // A fresh join point is made on each click, tying the shared static part to this
            // listener and the clicked view.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // The detail page opens only if the aspect runs this closure. The args array order
            // (listener, view, join point) is the order the closure's run method casts them back
            // in.
            aspect.singleClickHook(new DeviceSettingActivity$11$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Because this catch ends in a throw, onClick needs no throws clause, even for checked
            // throwables raised by the aspect.
            throw rethrow(throwable);
        }
    }

    static final void openAlgorithmDetail(DeviceSettingActivity$11 listener, View view, JoinPoint joinPoint) {
        String tag = "DeviceSettingActivity";
        LogUtil.i(tag, "onClick 点击事件");
        // The URL is the current host plus the detail path and the algorithm id. For example, host
        // H and id 42 give H/algorithmH5/detail/42.
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().getHost() + "/algorithmH5/detail/" + listener.detail.id).navigation();
    }

    // Rethrows any throwable from the aspect unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
