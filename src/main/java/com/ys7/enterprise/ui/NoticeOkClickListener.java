/*
 * Closes the update progress dialog when its OK button is tapped, sending each click through
 * SingleClickAspect first. onClick packs the listener, view and a fresh join point into a
 * NoticeOkClickClosure for the aspect's hook. dismissDialog is reached only through that closure's
 * run.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoticeOkClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The UpdateConfirmListener that created this listener; dismissDialog follows it to the
     * activity to reach updateDialog.
     */
    final UpdateConfirmListener outer;

    static {
        initStaticParts();
    }

    NoticeOkClickListener(UpdateConfirmListener listener) {
        this.outer = listener;
    }

    // Describes onClick as a join point for the single-click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("SoftwareInfoActivity.java", NoticeOkClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.SoftwareInfoActivity$4$1", "android.view.View", "v", "", "void"), 351);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether the click body runs
            aspect.singleClickHook(new NoticeOkClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void dismissDialog(NoticeOkClickListener listener, View view, JoinPoint joinPoint) {
        // updateDialog is assigned in UpdateConfirmListener.onClick before this listener is
        // attached to btnOk, so it is set by the time a click arrives.
        listener.outer.outer.updateDialog.dismiss();
    }

    /**
     * Rethrows any Throwable as it is, checked ones included, because the cast to the erased T
     * hides it from the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
