/*
 * Closure whose run calls InputPasswordActivity$2.goToTerminalBind with the listener, view and
 * join point stored in state, ignoring run's own argument.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputPasswordActivity$2$AjcClosure1 extends AroundClosure {
    public InputPasswordActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InputPasswordActivity$2.goToTerminalBind((InputPasswordActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
