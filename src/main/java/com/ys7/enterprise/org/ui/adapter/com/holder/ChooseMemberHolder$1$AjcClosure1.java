package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseMemberHolder$1$AjcClosure1 extends AroundClosure {
    public ChooseMemberHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseMemberHolder$1.onClick_aroundBody0((ChooseMemberHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
