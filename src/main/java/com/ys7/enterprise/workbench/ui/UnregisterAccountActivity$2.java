/*
 * Click listener for the unregister button that runs each click through SingleClickAspect before
 * acting. onClick builds a join point from the shared static part, packs this listener, the view
 * and the join point into a closure, and hands it to singleClickHook. When the click goes through,
 * onClickBody shows the activity's unregisterDialog if it still exists.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 注销按钮点击，经 SingleClickAspect 防重复点击后弹出注销对话框
 */
class UnregisterAccountActivity$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click to create that click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final UnregisterAccountActivity activity;

    static {
        initStaticPart();
    }

    UnregisterAccountActivity$2(UnregisterAccountActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UnregisterAccountActivity.java", UnregisterAccountActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.UnregisterAccountActivity$2", "android.view.View", "view", "", "void"), 73);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new UnregisterAccountActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 点击的实际处理，由切面通过闭包调用
    static final void onClickBody(UnregisterAccountActivity$2 listener, View view, JoinPoint joinPoint) {
        // The dialog is set to null in onDestroy, so a late click does nothing.
        if (listener.activity.unregisterDialog != null) {
            listener.activity.unregisterDialog.show();
        }
    }

    // 不包装地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
