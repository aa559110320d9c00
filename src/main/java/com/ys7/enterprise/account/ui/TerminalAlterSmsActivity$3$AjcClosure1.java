/*
 * Closure that, when the aspect runs it, unpacks the listener, view and join point from its stored
 * state and calls TerminalAlterSmsActivity$3.handleBack.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminalAlterSmsActivity$3$AjcClosure1 extends AroundClosure {
    public TerminalAlterSmsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // These casts depend on the array order built in onClick: listener, then view, then join
        // point.
        TerminalAlterSmsActivity$3.handleBack((TerminalAlterSmsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
