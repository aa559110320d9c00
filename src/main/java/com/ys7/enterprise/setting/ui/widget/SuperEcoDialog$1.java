/*
 * Click handler for the dialog's close view. Each click builds an AspectJ join point and hands
 * SingleClickAspect's singleClickHook a closure wrapping this listener, the view and that join
 * point. dismissDialog, called from the closure's run, dismisses the dialog without calling
 * clickListener. The static join-point part is built once when the class loads.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuperEcoDialog$1 implements View.OnClickListener {

    static {
        // Runs before any instance exists, so staticPart is ready for the first onClick.
        initJoinPoint();
    }

    final SuperEcoDialog dialog;
    SuperEcoDialog$1(SuperEcoDialog dialog) {
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoint() {
        Factory factory = new Factory("SuperEcoDialog.java", SuperEcoDialog$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.widget.SuperEcoDialog$1", "android.view.View", "view", "", "void"), 58);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new SuperEcoDialog$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the hook throws, checked or not, leaves unchanged, since onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void dismissDialog(SuperEcoDialog$1 listener, View view, JoinPoint joinPoint){
        listener.dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
