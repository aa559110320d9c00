/*
 * Click listener for the modify button that sends each click through SingleClickAspect before the
 * real work runs. onClick builds a join point and a closure holding this listener, the view and
 * that join point, then hands the closure to singleClickHook. When the aspect proceeds, the
 * closure calls handleClick. handleClick checks the verify code, then either resubmits the cloud
 * add or starts the AP configuration thread.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyHikDevAddPwdActivity$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer; every click's join point reuses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ModifyHikDevAddPwdActivity activity;
    final String ip;
    final int port;

    ModifyHikDevAddPwdActivity$2(ModifyHikDevAddPwdActivity activity, String ip, int port) {
        this.activity = activity;
        this.ip = ip;
        this.port = port;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ModifyHikDevAddPwdActivity.java", ModifyHikDevAddPwdActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.ModifyHikDevAddPwdActivity$2", "android.view.View", "v", "", "void"), 112);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // Whether handleClick runs at all is decided inside the aspect's hook.
            aspect.singleClickHook(new ModifyHikDevAddPwdActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static final void handleClick(ModifyHikDevAddPwdActivity$2 listener, View view, JoinPoint jp) {
        // isValidateVerifyCode returns true for a rejected code, so true means stop and show the
        // format toast.
        if (listener.activity.isValidateVerifyCode(listener.activity.verifyCodeEditText.getText().toString())) {
            listener.activity.showToast("验证码为6-12位，数字、字母，区分大小写");
            return;
        }
        // The button is made non-focusable while a request is in flight; the failure and response
        // paths set it back.
        listener.activity.modifyButton.setFocusable(false);
        // After a 20010 response this skips reconfiguring the device and only retries the cloud
        // add.
        if (listener.activity.powerCycleRequired) {
            listener.activity.addDeviceToCloud(listener.activity.verifyCodeEditText.getText().toString());
            return;
        }
        // Device configuration blocks, so it runs on its own thread.
        new ModifyHikDevAddPwdActivity$2$1(listener).start();
    }

    // 原样抛出切面中的异常，包括受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
