/*
 * Lets SingleClickAspect run PressAuthPwdActivity$14.clearPwd later, using the values that onClick
 * captured.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PressAuthPwdActivity$14$AjcClosure1 extends AroundClosure {
    public PressAuthPwdActivity$14$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks state as listener, view, join point, the order onClick built it; args is
        // ignored.
        PressAuthPwdActivity$14.clearPwd((PressAuthPwdActivity$14)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
