package com.ys7.enterprise.linking.ui;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HighActivateSuccessActivity$1$AjcClosure1 extends AroundClosure {
    public HighActivateSuccessActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HighActivateSuccessActivity$1.handleClick((HighActivateSuccessActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
