/*
 * Carries one pending confirm-button click: the constructor stores the listener, the view and the
 * join point, and run unpacks those three and passes them to the listener's handleClick.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HighActivateSuccessActivity$1$AjcClosure1 extends AroundClosure {
    public HighActivateSuccessActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HighActivateSuccessActivity$1.handleClick((HighActivateSuccessActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
