/*
 * Carries one pending timeout-text click: the constructor stores the listener, the view and the
 * join point, and run unpacks those three for the listener's handleClick.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OfflineCheckActivity$2$AjcClosure1 extends AroundClosure {
    public OfflineCheckActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OfflineCheckActivity$2.handleClick((OfflineCheckActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
