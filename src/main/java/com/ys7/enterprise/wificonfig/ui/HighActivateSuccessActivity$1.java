/*
 * Click listener for the success screen's confirm button. onClick packs itself, the view and a
 * join point into a HighActivateSuccessActivity$1$AjcClosure1 and hands it to SingleClickAspect.
 * handleClick is reached only through that closure's run. When it runs, it opens the device search
 * route with the activity's serial, verify code and type, then finishes the activity. The static
 * join point part is built once when the class loads and is reused for every click.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HighActivateSuccessActivity$1 implements View.OnClickListener {
    /**
     * Set by the static initializer before any onClick can run; makeJP reads it on each click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final HighActivateSuccessActivity activity;

    HighActivateSuccessActivity$1(HighActivateSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureArgs = new Object[3];
            closureArgs[0] = this;
            closureArgs[1] = view;
            closureArgs[2] = joinPoint;
            // SingleClickAspect decides whether the click body runs
            aspect.singleClickHook(new HighActivateSuccessActivity$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the hook on unchanged, checked ones included, instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HighActivateSuccessActivity.java", HighActivateSuccessActivity$1.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.HighActivateSuccessActivity$1", "android.view.View", "view", "", "void"), 66);
    }

    static {
        initJoinPoint();
    }

    static final void handleClick(HighActivateSuccessActivity$1 listener, View view, JoinPoint joinpoint) {
        ARouter.getInstance().build("/wificonfig/DeviceSearchActivity").withString("DEVICE_SERIAL", listener.activity.deviceSerial).withString("DEVICE_VERIFY_CODE", listener.activity.deviceCode).withString("DEVICE_TYPE", listener.activity.deviceType).navigation();
        // Finishing here means Back from the search screen does not return to this success screen.
        listener.activity.finish();
    }

    /**
     * Throws its argument as the unchecked type T and never returns; the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
