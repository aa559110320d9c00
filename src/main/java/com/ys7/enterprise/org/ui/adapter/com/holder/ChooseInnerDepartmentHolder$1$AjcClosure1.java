package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseInnerDepartmentHolder$1$AjcClosure1 extends AroundClosure {
    public ChooseInnerDepartmentHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseInnerDepartmentHolder$1.onClick_aroundBody0((ChooseInnerDepartmentHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
