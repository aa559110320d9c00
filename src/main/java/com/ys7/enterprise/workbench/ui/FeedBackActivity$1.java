/*
 * Click listener for FeedBackActivity that opens the self-help web page in YsWebActivity, run
 * through SingleClickAspect. onClick builds a JoinPoint from the static part prepared at class
 * load. It packs the listener, the view and the join point into a closure and hands that closure
 * to singleClickHook. openHelpPage holds the navigation itself and is reached only through that
 * closure.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackActivity$1 implements View.OnClickListener {
    // 织入的 onClick 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FeedBackActivity activity;

    /**
     * Takes the closure's three arguments but uses none of them, only the route and its URL extra.
     */
    static final void openHelpPage(FeedBackActivity$1 listener, View view, JoinPoint point) {
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", "https://service.example/selfhelp").navigation();
    }

    FeedBackActivity$1(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.singleClickHook((new FeedBackActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave onClick
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Describes onClick(View) of this class as a method-execution join point; the static block
     * runs it before any click can happen.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.FeedBackActivity$1", "android.view.View", "view", "", "void"), 65);
    }

    static {
        ajc$preClinit();
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
