/*
 * Click listener for the title bar's right action that sends each click through SingleClickAspect
 * before opening the photo source dialog. The static block fills clickSjp once for all instances.
 * onClick packs this listener, the view and a fresh join point into a closure for singleClickHook,
 * and onClickBody holds the work that closure runs.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LargeVersionActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSjp = null;
    final /* synthetic */ LargeVersionActivity this$0;

    static {
        initStaticPart();
    }

    LargeVersionActivity$2(LargeVersionActivity largeVersionActivity) {
        this.this$0 = largeVersionActivity;
    }

    // Builds the join point static part for onClick, used by the single click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("LargeVersionActivity.java", LargeVersionActivity$2.class);
        clickSjp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.LargeVersionActivity$2",
                "android.view.View", "v", "", "void"), 237);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickSjp, this, this, v);
            SingleClickAspect.aspectOf().singleClickHook(new LargeVersionActivity$2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Opens the dialog for choosing camera or gallery; this listener is attached only when
     * uploadType is not 0.
     */
    static final void onClickBody(LargeVersionActivity$2 listener, View v, JoinPoint joinPoint) {
        listener.this$0.showChoosePhotoTypeDialog();
    }

    /**
     * The generic throws clause lets a checked Throwable leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
