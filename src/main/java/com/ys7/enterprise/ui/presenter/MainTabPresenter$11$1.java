/*
 * Handles the OK button of the download progress dialog. onClick does not dismiss the dialog
 * directly. It builds a join point and a closure holding the listener, view and join point, then
 * passes them to SingleClickAspect.singleClickHook. The hook decides whether to proceed into
 * dismissDialog. Any throwable raised along the way is rethrown unchanged.
 */
package com.ys7.enterprise.ui.presenter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Auto-generated class by AspectJ
 * you should not change it!
 */
class MainTabPresenter$11$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart ajc$staticPart;

    final MainTabPresenter$11 this$1;

    static {
        ajc$preClinit();
    }

    MainTabPresenter$11$1(MainTabPresenter$11 listener) {
        this.this$1 = listener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MainTabPresenter.java", MainTabPresenter$11$1.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.presenter.MainTabPresenter$11$1", "android.view.View", "v", "", "void"), 354);
    }

    @Override
    public void onClick(android.view.View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();

            MainTabPresenter$11$1$AjcClosure1 ajcClosure1 = new MainTabPresenter$11$1$AjcClosure1(new Object[]{this, view, joinPoint});
            // The closure's run calls dismissDialog, so the dialog closes only if the aspect
            // proceeds.
            aspect.singleClickHook(ajcClosure1.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void dismissDialog(MainTabPresenter$11$1 listener, android.view.View view, JoinPoint joinPoint) {
        // Reaches the presenter through the enclosing listener and dismisses whatever dialog its
        // field currently holds.
        listener.this$1.this$0.dialog.dismiss();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
