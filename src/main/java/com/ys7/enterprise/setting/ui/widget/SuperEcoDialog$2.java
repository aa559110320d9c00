/*
 * Click handler for the no-notice row. Clicks reach SingleClickAspect's singleClickHook as a
 * closure, and the closure's run calls toggleCheckBox. That method switches the checkbox between
 * the ys_icon_cbx_nor and ys_icon_cbx_sel glyph strings and updates its selected flag.
 * SuperEcoDialog$3 and $4 later read that flag and report it to clickListener.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SuperEcoDialog$2 implements View.OnClickListener {

    static {
        initJoinPoint();
    }

    final SuperEcoDialog dialog;
    SuperEcoDialog$2(SuperEcoDialog dialog) {
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoint() {
        Factory factory = new Factory("SuperEcoDialog.java", SuperEcoDialog$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.widget.SuperEcoDialog$2", "android.view.View", "view", "", "void"), 66);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect.aspectOf().singleClickHook(new SuperEcoDialog$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the hook throws unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void toggleCheckBox(SuperEcoDialog$2 listener, View view, JoinPoint joinPoint){
        // The current state is read first, so each click inverts it. Selected becomes the normal
        // glyph with false, and unselected becomes the selected glyph with true.
        if (listener.dialog.checkBox.isFontSelected()) {
            listener.dialog.checkBox.setFontRes(listener.dialog.getContext().getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.dialog.checkBox.setFontRes(listener.dialog.getContext().getResources().getString(R.string.ys_icon_cbx_sel), true);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
