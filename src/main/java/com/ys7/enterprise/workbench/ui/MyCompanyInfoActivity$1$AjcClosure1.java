package com.ys7.enterprise.workbench.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCompanyInfoActivity$1$AjcClosure1 extends AroundClosure {
    public MyCompanyInfoActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCompanyInfoActivity$1.handleClick((MyCompanyInfoActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
