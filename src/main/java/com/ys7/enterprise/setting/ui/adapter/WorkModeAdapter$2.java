/*
 * Handles a tap on the trailing icon of a work-mode row and passes the row's model to
 * onPlanSettingClick. As with the row handler, onClick hands SingleClickAspect a
 * WorkModeAdapter$2$AjcClosure1 holding this handler, the view and a join point, and
 * onClick_aroundBody0 does the work.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.model.WorkModeModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkModeAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final WorkModeAdapter adapter;
    /**
     * The model bound to the row, passed on as is, so the listener sees its current type and
     * planNum.
     */
    final WorkModeModel model;

    WorkModeAdapter$2(WorkModeAdapter adapter, WorkModeModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WorkModeAdapter.java", WorkModeAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.WorkModeAdapter$2", "android.view.View", "view", "", "void"), 91);
    }

    static final void onClick_aroundBody0(WorkModeAdapter$2 click, View view, JoinPoint joinPoint) {
        // Unlike the row click, there is no check against the selected position. After binding,
        // the icon is visible only on a selected type-4 row whose planNum is above zero.
        if (click.adapter.listener != null) {
            click.adapter.listener.onPlanSettingClick(click.model);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * 点击先交给 SingleClickAspect，由它决定是否执行 onClick_aroundBody0
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new WorkModeAdapter$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
