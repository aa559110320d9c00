/*
 * Click listener that leaves the about screen for SelectPlatformActivity. onClick does not act
 * itself: it builds an AspectJ join point, packs it into SimpleAboutActivity$6$AjcClosure1 and
 * hands that to SingleClickAspect.singleClickHook. goToSelectPlatform is reached only through that
 * closure.
 */
package com.ys7.enterprise.account.ui.simple;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.account.ui.SelectPlatformActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAboutActivity$6 implements View.OnClickListener {
    /**
     * Set once by the static initializer; onClick passes it to Factory.makeJP, so it must exist
     * before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final SimpleAboutActivity activity;

    static {
        initJoinPoints();
    }

    SimpleAboutActivity$6(SimpleAboutActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleAboutActivity.java", SimpleAboutActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.SimpleAboutActivity$6", "android.view.View", "v", "", "void"), 86);
    }

    /**
     * Starts SelectPlatformActivity from the owning activity, then finishes that activity, so back
     * from the platform screen does not return here. The start comes before finish, while the
     * activity is still a usable context.
     */
    static final void goToSelectPlatform(SimpleAboutActivity$6 listener, View view, JoinPoint joinPoint) {
        Activity activity = listener.activity;
        activity.startActivity(new Intent(activity, SelectPlatformActivity.class));
        listener.activity.finish();
    }

    // 点击交由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.singleClickHook(new SimpleAboutActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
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
