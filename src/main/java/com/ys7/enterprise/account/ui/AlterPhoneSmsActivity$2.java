/*
 * Handles the confirm-button click of AlterPhoneSmsActivity through an AspectJ around-advice.
 * onClick builds a join point, packs the listener, view and join point into a closure and passes
 * it to SingleClickAspect.singleClickHook. The actual work of hiding the keyboard, reading the
 * code and submitting it lives in handleClick.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlterPhoneSmsActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AlterPhoneSmsActivity activity;

    AlterPhoneSmsActivity$2(AlterPhoneSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard, then copies etCode's text into the activity's smsCode field before
     * calling submitSmsCode, which reads that field. btnConfirm is enabled only while etCode is
     * non-empty, so the value read here is normally non-empty.
     */
    static final void handleClick(AlterPhoneSmsActivity$2 listener, View v, JoinPoint joinPoint) {
        ViewUtil.hideKeyboard(listener.activity.etCode);
        listener.activity.smsCode = listener.activity.etCode.getText().toString();
        listener.activity.submitSmsCode();
    }

    static {
        // The static part must exist before any click, because onClick passes it to makeJP.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AlterPhoneSmsActivity.java", AlterPhoneSmsActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.AlterPhoneSmsActivity$2", "android.view.View", "v", "", "void"), 96);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new AlterPhoneSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any throwable from the hook, checked ones included, leave onClick
            // unchanged even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
