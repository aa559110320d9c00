/*
 * AroundClosure that lets the aspect go on with a back click: run ignores its own argument and
 * unpacks the stored state as listener, view and join point for onNavBack.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlterPhoneCheckSmsActivity$3$AjcClosure1 extends AroundClosure {
    public AlterPhoneCheckSmsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        AlterPhoneCheckSmsActivity$3.onNavBack((AlterPhoneCheckSmsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
