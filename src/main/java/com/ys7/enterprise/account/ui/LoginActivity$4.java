/*
 * Sends taps on the login screen's simple button through SingleClickAspect before the navigation
 * body runs. onClick builds a join point from the static part prepared at class load. It packs
 * itself, the view and that join point into an AjcClosure1 and passes it to the aspect's hook.
 * Only when that advice proceeds does the closure call openGuideFromLogin_aroundBody0, which opens
 * the guide screen with from_login set to true.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LoginActivity loginActivity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity$4.class);
        // Built once per class load and shared by every click; makeJP in onClick needs it set
        // first.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.LoginActivity$4", "android.view.View", "v", "", "void"), 229);
    }

    static final void openGuideFromLogin_aroundBody0(LoginActivity$4 listener, View v, JoinPoint joinPoint) {
        // 跳转到新手引导页
        ARouter.getInstance().build("/LoginGuide/GuideMainActivity").withBoolean("from_login", true).navigation();
    }

    LoginActivity$4(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // 点击经SingleClickAspect过滤重复点击后再执行跳转
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in AjcClosure1.run: listener, view, then join point.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new LoginActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast to T is erased,
     * so the original object is thrown and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
