/*
 * Click listener that withdraws the privacy consent and restarts the app. onClick wraps the click
 * in an AspectJ join point and SimpleAboutActivity$8$AjcClosure1 and passes it to
 * SingleClickAspect.singleClickHook. logoutAndRestart is reached only through that closure.
 */
package com.ys7.enterprise.account.ui.simple;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.tools.MMKVUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SimpleAboutActivity$8 implements View.OnClickListener {
    /**
     * Set once by the static initializer; onClick passes it to Factory.makeJP, so it must exist
     * before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final SimpleAboutActivity activity;

    static {
        initJoinPoints();
    }

    SimpleAboutActivity$8(SimpleAboutActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleAboutActivity.java", SimpleAboutActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.simple.SimpleAboutActivity$8", "android.view.View", "v", "", "void"), 108);
    }

    /**
     * Resets both MMKV flags to false, so the about screen hides this row next time because it
     * reads isAgreeSuggests. It then clears the user data through AppManager and finishes the
     * activity. Last it relaunches the package's launch intent with NEW_TASK and CLEAR_TASK, which
     * replaces the current task.
     */
    static final void logoutAndRestart(SimpleAboutActivity$8 listener, View view, JoinPoint joinPoint) {
        MMKVUtil.setAlreadyShowPrivacy(false);
        MMKVUtil.setAgreeSuggests(false);
        AppManager.clearUserData();
        listener.activity.finish();
        // The activity stays usable as a context here because finish only ends it later; if the
        // package has no launch intent, nothing is restarted.
        Intent launchIntent = listener.activity.getPackageManager().getLaunchIntentForPackage(listener.activity.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            listener.activity.startActivity(launchIntent);
        }
    }

    // 点击交由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            aspect.singleClickHook(new SimpleAboutActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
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
