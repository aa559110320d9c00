package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateSettingsActivity$3$AjcClosure1 extends AroundClosure {
    public PrivateSettingsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateSettingsActivity$3.showRevokeDialog((PrivateSettingsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
