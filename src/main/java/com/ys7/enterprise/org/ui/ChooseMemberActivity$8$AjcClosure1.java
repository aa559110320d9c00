package com.ys7.enterprise.org.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseMemberActivity$8$AjcClosure1 extends AroundClosure {
    public ChooseMemberActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseMemberActivity$8.transferCompany((ChooseMemberActivity$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
