package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseDepartmentResultHolder$1$AjcClosure1 extends AroundClosure {
    public ChooseDepartmentResultHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChooseDepartmentResultHolder$1.onClickBody((ChooseDepartmentResultHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
