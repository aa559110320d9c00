package com.ys7.enterprise.workbench.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyAuthEditActivity$2$AjcClosure1 extends AroundClosure {
    public CompanyAuthEditActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompanyAuthEditActivity$2.onCardTypeClick((CompanyAuthEditActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
