/*
 * Click listener for the prepare screen's Next button; the actual work is in handleClick. onClick
 * packs itself, the view and a join point into a closure and hands it to SingleClickAspect, which
 * decides whether handleClick runs. handleClick continues only when stream 3 is at its maximum
 * volume. It then stops the prompt audio, opens the connecting screen with the same config, and
 * closes the prepare screen.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiWavePrepareActivity$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer and reused for each
     * click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AutoWifiWavePrepareActivity activity;

    AutoWifiWavePrepareActivity$1(AutoWifiWavePrepareActivity activity) {
        this.activity = activity;
    }

    // The click is routed through SingleClickAspect, which decides whether handleClick runs.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new AutoWifiWavePrepareActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(AutoWifiWavePrepareActivity$1 listener, View view, JoinPoint joinPoint) {
        int maxVolume = listener.activity.audioManager.getStreamMaxVolume(3);
        // Example: volume 10 of a maximum of 15 gives 0.67, which is below 1.0, so only the
        // too-low toast is shown. Only full volume passes.
        if ((((float) listener.activity.audioManager.getStreamVolume(3)) * 1.0f) / ((float) maxVolume) < 1.0f) {
            listener.activity.showToast(R.string.ys_voice_too_low_tip);
            return;
        }
        listener.activity.stopMediaPlayer();
        ARouter.getInstance().build("/wificonfig/AutoWifiWaveConnectingActivity").a("DEVICE_CONFIG", listener.activity.mDeviceConfigInfo).w();
        listener.activity.finish();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("AutoWifiWavePrepareActivity.java", AutoWifiWavePrepareActivity$1.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.AutoWifiWavePrepareActivity$1", "android.view.View", "view", "", "void"), 53);
    }

    // Rethrows the aspect's throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickJoinPoint();
    }
}
