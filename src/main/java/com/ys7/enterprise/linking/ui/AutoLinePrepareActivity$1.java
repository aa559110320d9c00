/*
 * Handles the OK button click on the prepare screen by passing it through SingleClickAspect's hook
 * instead of navigating directly. onClick builds a join point and a closure that hold this
 * listener and the clicked view, then gives them to the aspect. When the closure runs,
 * navigateToConnecting opens the connecting screen with the activity's device config and closes
 * the activity.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoLinePrepareActivity$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click; only the join point made on
     * each call carries the view.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final AutoLinePrepareActivity outerActivity;

    static {
        initStaticParts();
    }

    AutoLinePrepareActivity$1(AutoLinePrepareActivity activity) {
        outerActivity = activity;
    }

    private static void initStaticParts() {
        // Describes the public onClick(View) method, so every join point built from this static
        // part reports that signature to the aspect.
        Factory factory = new Factory("AutoLinePrepareActivity.java", AutoLinePrepareActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.AutoLinePrepareActivity$1", "android.view.View", "view", "", "void"), 48);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether the click goes through to navigateToConnecting
            aspect.singleClickHook(new AutoLinePrepareActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the hook or the navigation, checked or not, leaves onClick
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    static final void navigateToConnecting(AutoLinePrepareActivity$1 clickListener, View view, JoinPoint joinPoint) {
        // Reads the config from the outer activity at click time, so it sends whatever value
        // inject set, including null if the extra was missing.
        ARouter.getInstance().build("/linking/AutoWifiConnectingActivity").withBoolean("MODE_WIFI", false).withParcelable("DEVICE_CONFIG", clickListener.outerActivity.mDeviceConfigInfo).navigation();
        // Closes the prepare screen once navigation has been requested, so it is not left beneath
        // the connecting screen.
        clickListener.outerActivity.finish();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
