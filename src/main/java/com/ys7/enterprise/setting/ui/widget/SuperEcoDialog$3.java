/*
 * Click handler for the cancel button, routed through SingleClickAspect's singleClickHook as a
 * closure. cancelAndNotify dismisses the dialog. Then, if a listener is set, it reports the
 * checkbox state with isConfirm false.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuperEcoDialog$3 implements View.OnClickListener {

    static {
        initJoinPoint();
    }

    final SuperEcoDialog dialog;
    SuperEcoDialog$3(SuperEcoDialog dialog) {
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoint() {
        Factory factory = new Factory("SuperEcoDialog.java", SuperEcoDialog$3.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.widget.SuperEcoDialog$3", "android.view.View", "view", "", "void"), 76);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new SuperEcoDialog$3$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the hook throws unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void cancelAndNotify(SuperEcoDialog$3 listener, View view, JoinPoint joinPoint){
        // Dismissal comes first, so the dialog closes even when no listener is set.
        listener.dialog.dismiss();
        if (listener.dialog.clickListener != null) {
            // The selected flag is read at click time, so cancelling still reports whether the box
            // toggled by SuperEcoDialog$2 is ticked. For example, after one toggle the callback
            // gets (true, false).
            listener.dialog.clickListener.onModeConfirmed(listener.dialog.checkBox.isFontSelected(), false);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
