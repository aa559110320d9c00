/*
 * Lets SingleClickAspect run PressAuthPwdActivity$12.toggleDealLink later, using the values that
 * onClick captured.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PressAuthPwdActivity$12$AjcClosure1 extends AroundClosure {
    public PressAuthPwdActivity$12$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks state as listener, view, join point, the order onClick built it; args is
        // ignored.
        PressAuthPwdActivity$12.toggleDealLink((PressAuthPwdActivity$12)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
