/*
 * Handles a click on the sub-title row's market button. onClick builds a join point and passes a
 * closure to SingleClickAspect's singleClickHook. The static handleClick opens the hybrid web
 * screen through ARouter at the app store page on the current host. The join-point descriptor is
 * created once in the static initializer and shared by all instances.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.constant.HttpCache;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WbSubTitleClickListener implements View.OnClickListener {
    /**
     * handleClick reads neither this holder nor the clicked view. Its action depends only on
     * HttpCache.
     */
    final WbSubTitleHolder holder;

    WbSubTitleClickListener(WbSubTitleHolder holder) {
        this.holder = holder;
    }

    // The click is handed to SingleClickAspect's hook together with its join point
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new WbSubTitleClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the hook leave onClick as they are instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    final static void handleClick(WbSubTitleClickListener listener, View v, JoinPoint joinPoint) {
        // The URL is built on each click from HttpCache's current host plus the app store h5 path,
        // so a host change takes effect on the next click. The title bar stays visible and sharing
        // is allowed.
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance()
                .getHost() + "/appstore/h5")
                .withBoolean("HIDE_TITLE", false)
                .withBoolean("CAN_SHARE", true)
                .navigation();
    }


    private static JoinPoint.StaticPart staticPart = null;
    static {

        initJoinPoint();
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("WbSubTitleHolder.java", WbSubTitleClickListener.class);
        // staticPart must exist before any click, and the static initializer sets it when the
        // class loads.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbSubTitleHolder$1", "android.view.View", "v", "", "void"), 35);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
