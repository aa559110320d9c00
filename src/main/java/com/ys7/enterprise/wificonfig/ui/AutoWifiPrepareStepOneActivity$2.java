/*
 * Click listener for the check area that flips the activity's checkbox, routed through
 * SingleClickAspect. onClick builds a join point from the static part prepared once at class load.
 * It packs this listener, the view and that join point into a closure and hands the closure to
 * singleClickHook, so whether toggleCheck runs is left to the aspect. Any Throwable from the hook
 * is rethrown unchanged.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiPrepareStepOneActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final AutoWifiPrepareStepOneActivity activity;

    static {
        // Runs once at class load, so ajc$tjp_0 is set before onClick builds its join point.
        ajc$preClinit();
    }

    AutoWifiPrepareStepOneActivity$2(AutoWifiPrepareStepOneActivity activity2) {
        this.activity = activity2;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AutoWifiPrepareStepOneActivity.java", AutoWifiPrepareStepOneActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.AutoWifiPrepareStepOneActivity$2", "android.view.View", "view", "", "void"), 123);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new AutoWifiPrepareStepOneActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Flipping the checkbox fires the activity's checked-change listener, which enables the next
     * button only while the box is checked.
     */
    static final void toggleCheck(AutoWifiPrepareStepOneActivity$2 listener, View view, JoinPoint joinPoint) {
        AutoWifiPrepareStepOneActivity autoWifiPrepareStepOneActivity = listener.activity;
        autoWifiPrepareStepOneActivity.checkBox.setChecked(!autoWifiPrepareStepOneActivity.checkBox.isChecked());
    }

    // rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
