/*
 * Lets SingleClickAspect run PressAuthPwdActivity$16.togglePwdVisibility later, using the values
 * that onClick captured.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PressAuthPwdActivity$16$AjcClosure1 extends AroundClosure {
    public PressAuthPwdActivity$16$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks state as listener, view, join point, the order onClick built it; args is
        // ignored.
        PressAuthPwdActivity$16.togglePwdVisibility((PressAuthPwdActivity$16)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
