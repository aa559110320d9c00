/*
 * Handles the title bar's back-navigation click the same way as the confirm listener. onClick
 * wraps itself, the view and the join point in AlterPhoneSmsActivity$3$AjcClosure1 and passes it
 * to SingleClickAspect. When that closure runs, handleBackClick calls the activity's
 * onBackPressed.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlterPhoneSmsActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AlterPhoneSmsActivity activity;

    AlterPhoneSmsActivity$3(AlterPhoneSmsActivity activity) {
        this.activity = activity;
    }

    /**
     * Goes through the activity's onBackPressed override, so the keyboard is hidden before the
     * screen closes.
     */
    static final void handleBackClick(AlterPhoneSmsActivity$3 listener, View v, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AlterPhoneSmsActivity.java", AlterPhoneSmsActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.AlterPhoneSmsActivity$3", "android.view.View", "v", "", "void"), 104);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The element order here must match the casts in
            // AlterPhoneSmsActivity$3$AjcClosure1.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.singleClickHook(new AlterPhoneSmsActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
