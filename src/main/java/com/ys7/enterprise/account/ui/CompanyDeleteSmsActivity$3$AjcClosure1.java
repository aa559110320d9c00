/*
 * Closure handed to SingleClickAspect by the title bar back listener. Its state array holds the
 * listener, the clicked view and the join point in that order, and run forwards them to
 * CompanyDeleteSmsActivity$3.handleClick.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyDeleteSmsActivity$3$AjcClosure1 extends AroundClosure {
    public CompanyDeleteSmsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompanyDeleteSmsActivity$3.handleClick((CompanyDeleteSmsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
