/*
 * Switches the confirm-password field between masked and plain text on each click that
 * SingleClickAspect lets through. This works like the first-field toggle, but with
 * showConfirmPwdButton, whose selected flag means plain text is showing. onClick packs the click
 * into a PressAuthPwdActivity$17$AjcClosure1, and toggleConfirmPwdVisibility runs only if the
 * aspect proceeds.
 */
package com.ys7.enterprise.linking.ui.other;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PressAuthPwdActivity$17 implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PressAuthPwdActivity activity;

    static {
        initJoinPoint();
    }

    PressAuthPwdActivity$17(PressAuthPwdActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PressAuthPwdActivity.java", PressAuthPwdActivity$17.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity$17", "android.view.View", "v", "", "void"), 457);
    }

    @Override
    public void onClick(View view) {
        // Any Throwable from the aspect leaves through rethrow unchanged, because onClick cannot
        // declare checked exceptions.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // the click is routed through SingleClickAspect; the closure runs toggleConfirmPwdVisibility
            aspect.singleClickHook(new PressAuthPwdActivity$17$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Keeps the button's selected flag and the field's transformation method in step; an
     * unselected button always means the field is masked, as the activity sets it up at start.
     */
    static final void toggleConfirmPwdVisibility(PressAuthPwdActivity$17 listener, View view, JoinPoint jp) {
        PressAuthPwdActivity activity = listener.activity;
        if (activity.showConfirmPwdButton.isSelected()) {
            activity.showConfirmPwdButton.setSelected(false);
            activity.confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            activity.showConfirmPwdButton.setSelected(true);
            activity.confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the trimmed length, which is the end unless the text has spaces at
        // either end; for example "ab  " (4 chars) puts the cursor at 2.
        activity.confirmPwdEdit.setSelection(activity.confirmPwdEdit.getText().toString().trim().length());

    }

    /**
     * Throws any Throwable unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
