/*
 * Closure passed to SingleClickAspect by CompanyAuthEditActivity$11$1.onClick. Its run method
 * reads the listener, view and join point from state slots 0, 1 and 2, calls onCancelClick with
 * them and returns null.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyAuthEditActivity$11$1$AjcClosure1 extends AroundClosure {
    public CompanyAuthEditActivity$11$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompanyAuthEditActivity$11$1.onCancelClick((CompanyAuthEditActivity$11$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
