package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateSettingsActivity$1$AjcClosure1 extends AroundClosure {
    public PrivateSettingsActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivateSettingsActivity$1.openSystemPermission((PrivateSettingsActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
