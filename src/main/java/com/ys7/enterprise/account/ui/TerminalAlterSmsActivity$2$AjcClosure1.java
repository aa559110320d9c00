package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminalAlterSmsActivity$2$AjcClosure1 extends AroundClosure {
    public TerminalAlterSmsActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TerminalAlterSmsActivity$2.handleClick((TerminalAlterSmsActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
