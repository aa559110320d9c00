/*
 * Closure that SingleClickAspect can run to carry out the back-button click of
 * TerminalAddSmsActivity$3.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TerminalAddSmsActivity$3$AjcClosure1 extends AroundClosure {
    public TerminalAddSmsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state array as listener, view, join point, the order in which
        // TerminalAddSmsActivity$3.onClick builds it; the args parameter is ignored.
        Object[] state = this.state;
        TerminalAddSmsActivity$3.onBackClicked((TerminalAddSmsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
