/*
 * Click listener for the cancel button of the company-transfer dialog. onClick builds a JoinPoint
 * from the static part prepared at class load and packs it with this listener and the view into a
 * ChooseMemberActivity$9$AjcClosure1. It then hands that closure to
 * SingleClickAspect.singleClickHook instead of acting directly. The closure's run() calls
 * dismissDialog, which only closes the dialog. No member or company state is touched, so
 * cancelling leaves the selection as it was.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseMemberActivity$9
    implements android.view.View.OnClickListener
{
    final ChooseMemberActivity this$0;
    final EZDialog val$dialog;

    ChooseMemberActivity$9(ChooseMemberActivity activity, EZDialog dialog)
    {
        this$0 = activity;
        val$dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();

            Object[] args = new Object[]{this, v, jp};
            aspect.singleClickHook(new ChooseMemberActivity$9$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }
    /**
     * The null check covers a listener built without a dialog; with one, dismissal is the whole
     * effect.
     */
    final static void dismissDialog(ChooseMemberActivity$9 ajc$this, View v, JoinPoint thisJoinPoint){
        if (ajc$this.val$dialog != null) {
            ajc$this.val$dialog.dismiss();
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The generic cast lets a checked Throwable escape onClick, which declares no exceptions,
        // without wrapping it.
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    static
    {
        ajc$preClinit();
    }
    private static void ajc$preClinit()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseMemberActivity.java", ChooseMemberActivity$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.ChooseMemberActivity$9", "android.view.View", "v", "", "void"), 503);
    }
}
