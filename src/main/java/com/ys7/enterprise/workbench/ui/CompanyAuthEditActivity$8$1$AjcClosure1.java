package com.ys7.enterprise.workbench.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyAuthEditActivity$8$1$AjcClosure1 extends AroundClosure {
    public CompanyAuthEditActivity$8$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompanyAuthEditActivity$8$1.onCompanyTypeCancelClick((CompanyAuthEditActivity$8$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
