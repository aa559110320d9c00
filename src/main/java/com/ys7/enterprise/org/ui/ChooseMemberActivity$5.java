/*
 * Click listener for the title bar's right button in ChooseMemberActivity. onClick does not act on
 * the click itself. It builds a JoinPoint from the static part prepared in the class initializer,
 * packs this listener, the view and that join point into a ChooseMemberActivity$5$AjcClosure1, and
 * hands the closure to SingleClickAspect.singleClickHook. The click body is handleClick, reached
 * through the closure's run(). Any Throwable is rethrown unchanged through rethrow.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseMemberActivity$5
    implements android.view.View.OnClickListener
{
    final ChooseMemberActivity this$0;

    ChooseMemberActivity$5(ChooseMemberActivity activity)
    {
        this$0 = activity;
    }
    @Override
    public void onClick(View v) {
        try {
            // ajc$tjp_0 is filled by the static initializer, so it is already set by the time any
            // instance can receive a click.
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();

            Object[] args = new Object[]{this, v, jp};
            aspect.singleClickHook(new ChooseMemberActivity$5$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }
    /**
     * Opens the result screen through the activity's presenter only when selectedCount, set in
     * initData and setSelectedNumber, is above zero. With nothing selected the click does nothing.
     */
    final static void handleClick(ChooseMemberActivity$5 ajc$this, View v, JoinPoint thisJoinPoint){
        if (ajc$this.this$0.selectedCount > 0) {
            ajc$this.this$0.presenter.toResultActivity();
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none, and the
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the branch end.
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    static
    {
        ajc$preClinit();
    }
    private static void ajc$preClinit()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseMemberActivity.java", ChooseMemberActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.ChooseMemberActivity$5", "android.view.View", "v", "", "void"), 320);
    }
}
