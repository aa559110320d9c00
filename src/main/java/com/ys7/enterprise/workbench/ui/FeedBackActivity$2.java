/*
 * Click listener for FeedBackActivity that opens DeleteAccountActivity with EXTRA_FEEDBACK set to
 * 1, run through SingleClickAspect. onClick builds a JoinPoint from the static part prepared at
 * class load. It packs the listener, the view and the join point into a closure and passes that
 * closure to singleClickHook. openDeleteAccount holds the navigation and is reached only through
 * that closure.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedBackActivity$2 implements View.OnClickListener {
    // 织入的 onClick 连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FeedBackActivity activity;

    /**
     * Ignores its arguments; the extra value 1 is fixed here.
     */
    static final void openDeleteAccount(FeedBackActivity$2 listener, View view, JoinPoint point) {
        ARouter.getInstance().build("/workbench/DeleteAccountActivity").withInt("EXTRA_FEEDBACK", 1).navigation();
    }

    FeedBackActivity$2(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.singleClickHook((new FeedBackActivity$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.FeedBackActivity$2", "android.view.View", "view", "", "void"), 74);
    }

    static {
        ajc$preClinit();
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
