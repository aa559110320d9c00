/*
 * Click listener that opens the pass service and privacy statement inside the app's web screen.
 * onClick does not act itself: it builds an AspectJ join point, packs it into
 * SimpleAboutActivity$4$AjcClosure1 and hands that to SingleClickAspect.singleClickHook.
 * openServicePolicyWeb is reached only through that closure, and unlike the browser listeners it
 * uses ARouter.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAboutActivity$4 implements View.OnClickListener {
    /**
     * Set once by the static initializer; onClick passes it to Factory.makeJP, so it must exist
     * before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final SimpleAboutActivity activity;

    static {
        initJoinPoints();
    }

    SimpleAboutActivity$4(SimpleAboutActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleAboutActivity.java", SimpleAboutActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.SimpleAboutActivity$4", "android.view.View", "v", "", "void"), 64);
    }

    /**
     * Navigates to the route /hybrid/YsWebActivity with fixed URL and TITLE string extras; the
     * route and the extra keys must match what the target screen reads. The listener, view and
     * join point are not used.
     */
    static final void openServicePolicyWeb(SimpleAboutActivity$4 listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", "https://service.example/policy?id=608&policy=1&v=1&f=app").withString("TITLE", "示例通行证服务&隐私声明").navigation();
    }

    // 点击交由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.singleClickHook(new SimpleAboutActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unwrapped; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
