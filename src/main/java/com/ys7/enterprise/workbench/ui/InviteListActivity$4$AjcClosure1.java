package com.ys7.enterprise.workbench.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteListActivity$4$AjcClosure1 extends AroundClosure {
    public InviteListActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InviteListActivity$4.onClickBody((InviteListActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
