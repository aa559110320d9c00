/*
 * Click handler for the confirm button, routed through SingleClickAspect's singleClickHook as a
 * closure. confirmAndNotify dismisses the dialog. Then, if a listener is set, it reports the
 * checkbox state with isConfirm true.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuperEcoDialog$4 implements View.OnClickListener {

    static {
        initJoinPoint();
    }

    final SuperEcoDialog dialog;
    SuperEcoDialog$4(SuperEcoDialog dialog) {
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoint() {
        Factory factory = new Factory("SuperEcoDialog.java", SuperEcoDialog$4.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.widget.SuperEcoDialog$4", "android.view.View", "view", "", "void"), 83);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new SuperEcoDialog$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the hook throws unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void confirmAndNotify(SuperEcoDialog$4 listener, View view, JoinPoint joinPoint){
        // Dismissal comes first, so the dialog closes even when no listener is set.
        listener.dialog.dismiss();
        if (listener.dialog.clickListener != null) {
            // The selected flag is read at click time. With the box unticked the callback gets
            // (false, true); after one toggle by SuperEcoDialog$2 it gets (true, true).
            listener.dialog.clickListener.onModeConfirmed(listener.dialog.checkBox.isFontSelected(), true);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
