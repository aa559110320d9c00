/*
 * Handles the title bar's right button on the add/edit screen. onClick wraps the click in a join
 * point and a closure and hands them to SingleClickAspect's singleClickHook. The save logic in
 * doClick runs only if the hook runs that closure.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 添加/修改时间段
 */
class DeviceSoundPlanAddActivity$1 implements View.OnClickListener {
    /**
     * Static description of onClick's execution. It is built once in the static initializer and
     * shared by every join point made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DeviceSoundPlanAddActivity this$0;

    static {
        ajc$preClinit();
    }

    DeviceSoundPlanAddActivity$1(DeviceSoundPlanAddActivity dto) {
        this.this$0 = dto;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeviceSoundPlanAddActivity.java", DeviceSoundPlanAddActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.ys7.enterprise.setting.ui.DeviceSoundPlanAddActivity$1",
                "android.view.View", "v", "", "void"), 191);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new DeviceSoundPlanAddActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(
                    69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void doClick(DeviceSoundPlanAddActivity$1 listener, View view, JoinPoint point) {
        // Refreshes planBean.period and the next-day marker from the UI first. The result is
        // ignored because savePlan repeats the check and stops on an empty week.
        DeviceSoundPlanAddActivity.collectWeekPeriodOf(listener.this$0, true);
        DeviceSoundPlanAddActivity activity = listener.this$0;
        DefencePlanBean planBean = activity.planBean;
        // Type 1 is a save or edit; the delete dialog passes 2.
        activity.savePlan(planBean.startTime, planBean.stopTime, planBean.period, 1);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original Throwable, checked or not,
        // propagates unwrapped. The RuntimeException return type only lets onClick write throw.
        throw (T) thrown;
    }
}
