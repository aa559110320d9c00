/*
 * Back-navigation listener for BsDeviceSearchActivity's title bar. A click becomes a join point,
 * which is wrapped with the listener and the view in a closure and sent to SingleClickAspect's
 * hook. The hook decides whether the closure runs, and so whether finishActivity calls finish on
 * the held activity. The join point's method signature is described once, in the static
 * initializer.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BsDeviceSearchActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BsDeviceSearchActivity activity;

    static {
        initJoinPoints();
    }

    BsDeviceSearchActivity$2(BsDeviceSearchActivity bsDeviceSearchActivity) {
        this.activity = bsDeviceSearchActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BsDeviceSearchActivity.java", BsDeviceSearchActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.BsDeviceSearchActivity$2", "android.view.View", "view", "", "void"), 172);
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is passed as both this and target, and the clicked view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The array order is what the closure's run reads back: listener, view, join point.
            aspect.singleClickHook(new BsDeviceSearchActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void finishActivity(BsDeviceSearchActivity$2 listener, View view, JoinPoint joinPoint) {
        // This is the only place the back click acts, and it ends the whole activity.
        listener.activity.finish();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows checked throwables as unchecked so onClick need not declare them.
        throw (T) thrown;
    }
}
