/*
 * Click listener for the video-monitor row. After SingleClickAspect.singleClickHook lets the click
 * through its PlatformMineFragment$5$AjcClosure1, openVideoMonitor fills an AppDataBean with fixed
 * values. It then opens the video main screen through ARouter, passing the bean as the
 * APP_DATA_BEAN parcelable.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformMineFragment$5 implements View.OnClickListener {
    // Join point describing onClick, handed to the aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlatformMineFragment fragment;

    static {
        initJoinPoint();
    }

    PlatformMineFragment$5(PlatformMineFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PlatformMineFragment.java", PlatformMineFragment$5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.fragment.PlatformMineFragment$5",
                "android.view.View", "view", "", "void"), 253);
    }

    @Override
    public void onClick(View view) {
        try {
            // SingleClickAspect decides whether the click body runs
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order must match AjcClosure1.run: 0 is the listener, 1 the view and 2 the join
            // point.
            Object[] state = {this, view, point};
            aspect.singleClickHook(new PlatformMineFragment$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the hook's Throwable unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void openVideoMonitor(PlatformMineFragment$5 listener, View view, JoinPoint point) {
        try {
            // Every field is a constant, so each click sends the same app description; nothing is
            // read from the user, the server or storage.
            final AppDataBean bean = new AppDataBean();
            bean.appId = 1L;
            bean.appName = "视频监控";
            bean.appKey = "ez1";
            bean.agentId = "YOUR_AGENT_ID";
            bean.appType = 0;
            bean.devType = 1;
            bean.categoryId = 1;
            bean.categoryName = "设备管理";
            bean.appBrief = "视频预览、回放、告警消息查看、成员权限配置";
            bean.supportClientType = "1,2,3,4";
            bean.ver = "2.1.0";
            bean.isOpenApp = 1;
            bean.confirm = 1;
            bean.appDetail = "https:\\/\\/img.example\\/group21\\/M00\\/59\\/94\\/CmFuPF4PZQ6ANBG-ADKJC5I6TSg61.html";
            // The bean travels as a Parcelable extra, so withParcelable only accepts it because
            // AppDataBean is Parcelable.
            ARouter.getInstance().build("/ysAppVideo/VideoMainActivity").withParcelable("APP_DATA_BEAN", bean).navigation();
        }
        catch (Exception exception) {
            // Any Exception while building or navigating is printed and swallowed, so the click
            // then has no visible effect.
            exception.printStackTrace();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
