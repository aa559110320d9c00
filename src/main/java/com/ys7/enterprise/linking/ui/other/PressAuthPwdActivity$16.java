/*
 * Switches the first password field between masked and plain text on each click that
 * SingleClickAspect lets through. The button's selected flag is the only record of the mode:
 * selected means plain text is showing. onClick packs the click into a
 * PressAuthPwdActivity$16$AjcClosure1, and togglePwdVisibility runs only if the aspect proceeds.
 */
package com.ys7.enterprise.linking.ui.other;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$16 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$16(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$16.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$16", "android.view.View", "v", "", "void"), 444);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs togglePwdVisibility
            aspect.singleClickHook(new PressAuthPwdActivity$16$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The selected flag and the transformation method change together, so they stay in step; the
     * activity starts the field masked with the button unselected, which matches this rule.
     */
    static final void togglePwdVisibility(PressAuthPwdActivity$16 listener, View view, JoinPoint jp) {
        PressAuthPwdActivity activity = listener.activity;
        if (activity.showPwdButton.isSelected()) {
            activity.showPwdButton.setSelected(false);
            activity.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            activity.showPwdButton.setSelected(true);
            activity.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the trimmed text length, which is the end of the text unless it has
        // spaces at either end; for example " abc " (5 chars) puts the cursor at 3.
        activity.pwdEdit.setSelection(activity.pwdEdit.getText().toString().trim().length());
    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
