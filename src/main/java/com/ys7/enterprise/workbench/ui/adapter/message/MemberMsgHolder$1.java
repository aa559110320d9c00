/*
 * Click listener for the member-message row that routes each click through SingleClickAspect.
 * Class initialisation builds a static description of onClick. Each click creates a JoinPoint from
 * that description and passes a closure holding the listener, the view and the join point to
 * singleClickHook. navigateToAuditList opens /workbench/AuditListActivity through ARouter.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：人员提醒 点击事件
 */
class MemberMsgHolder$1 implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit during class initialisation, so it is set before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MemberMsgHolder holder;

    MemberMsgHolder$1(MemberMsgHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // 经 SingleClickAspect 过滤重复点击后再执行跳转
            aspect.singleClickHook(new MemberMsgHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void navigateToAuditList(MemberMsgHolder$1 listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/workbench/AuditListActivity").navigation();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MemberMsgHolder.java", MemberMsgHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.message.MemberMsgHolder$1", "android.view.View", "v", "", "void"), 40);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, leaves onClick
     * unwrapped. The RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
