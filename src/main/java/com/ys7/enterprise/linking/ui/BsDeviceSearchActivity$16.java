/*
 * Click listener for the OK button of the notice dialog that BsDeviceSearchActivity opens. onClick
 * does not dismiss directly. It builds a join point, packs itself, the view and the join point
 * into a closure, and passes that to SingleClickAspect's hook. The hook decides whether the
 * closure runs, and only then does dismissDialog close the dialog held here. The static join-point
 * description is built once, when the class loads.
 */
package com.ys7.enterprise.linking.ui;

import android.app.Dialog;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BsDeviceSearchActivity$16 implements View.OnClickListener {
    /**
     * Set by initJoinPoints from the static block, so it is non-null before any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BsDeviceSearchActivity activity;
    final Dialog dialog;

    static {
        initJoinPoints();
    }

    BsDeviceSearchActivity$16(BsDeviceSearchActivity bsDeviceSearchActivity, Dialog dialog) {
        this.activity = bsDeviceSearchActivity;
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BsDeviceSearchActivity.java", BsDeviceSearchActivity$16.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.BsDeviceSearchActivity$16", "android.view.View", "v", "", "void"), 867);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect, not this method, decides whether the closure runs and so whether the
            // dialog closes.
            aspect.singleClickHook(new BsDeviceSearchActivity$16$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the hook, checked or not, leaves onClick unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final void dismissDialog(BsDeviceSearchActivity$16 listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that declares none; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
