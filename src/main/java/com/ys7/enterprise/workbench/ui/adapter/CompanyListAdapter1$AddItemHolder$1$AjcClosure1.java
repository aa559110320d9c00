package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyListAdapter1$AddItemHolder$1$AjcClosure1 extends AroundClosure {
    public CompanyListAdapter1$AddItemHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompanyListAdapter1$AddItemHolder$1.handleClick((CompanyListAdapter1$AddItemHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
