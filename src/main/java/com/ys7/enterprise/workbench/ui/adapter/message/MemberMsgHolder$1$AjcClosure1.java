package com.ys7.enterprise.workbench.ui.adapter.message;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberMsgHolder$1$AjcClosure1 extends AroundClosure {
    public MemberMsgHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberMsgHolder$1.navigateToAuditList((MemberMsgHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
