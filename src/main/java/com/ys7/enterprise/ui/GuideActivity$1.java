/*
 * Click listener for the guide screen's enter button. onClick packs the listener, the view and a
 * join point, built once at class load, into GuideActivity$1$AjcClosure1 and passes it to
 * SingleClickAspect instead of acting directly. enterAfterGuide marks the first launch as done,
 * then routes to login or to the main tab screen depending on AppManager's login state, and
 * finishes the guide activity.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideActivity$1 implements View.OnClickListener {
    /**
     * Set by the static block when the class loads, before any onClick can read it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final GuideActivity activity;

    static {
        GuideActivity$1.initJoinPoints();
    }

    GuideActivity$1(final GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GuideActivity.java", GuideActivity$1.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.GuideActivity$1",
                        "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinpoint = Factory.makeJP(staticPart, this, this,view);
            // The closure receives this state in the order listener, then view, then join point.
            Object[] state = {this, view, joinpoint };
            SingleClickAspect.aspectOf().singleClickHook(new GuideActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // Passes checked throwables up unchanged instead of wrapping them.
            throw rethrow(throwable);
        }
    }

    static final void enterAfterGuide( GuideActivity$1 listener,final View view,JoinPoint joinpoint) {
        // Recorded before routing, so the flag is set whichever branch runs.
        AppManager.setFirstLoadDone();
        if (!AppManager.isLogin()) {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
        } else {
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        }
        // Runs after either navigation, so the guide activity closes whichever screen opens.
        listener.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
