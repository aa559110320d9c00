/*
 * Click listener that sends each click through SingleClickAspect before doing its work, a
 * pull-down reload of the invite list. The static block fills clickSjp once for all instances.
 * onClick packs this listener, the view and a fresh join point into a closure for singleClickHook,
 * and onClickBody holds the work that closure runs.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteListActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSjp = null;
    final /* synthetic */ InviteListActivity this$0;

    static {
        initStaticPart();
    }

    InviteListActivity$4(InviteListActivity inviteListActivity) {
        this.this$0 = inviteListActivity;
    }

    // Builds the join point static part for onClick, used by the single click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("InviteListActivity.java", InviteListActivity$4.class);
        clickSjp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.InviteListActivity$4",
                "android.view.View", "v", "", "void"), 98);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickSjp, this, this, v);
            SingleClickAspect.aspectOf().singleClickHook(new InviteListActivity$4$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Calls loadInviteList(true), so a retry always requests page 1 and, on success, replaces the
     * list.
     */
    static final void onClickBody(InviteListActivity$4 listener, View v, JoinPoint joinPoint) {
        listener.this$0.loadInviteList(true);
    }

    /**
     * The generic throws clause lets a checked Throwable leave onClick, which cannot declare one;
     * returning RuntimeException lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
