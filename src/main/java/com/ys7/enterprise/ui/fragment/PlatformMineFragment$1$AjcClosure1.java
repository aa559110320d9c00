package com.ys7.enterprise.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs to execute the log-upload click body. It unpacks the state array as
 * listener, view, join point.
 */
public class PlatformMineFragment$1$AjcClosure1 extends AroundClosure {
    public PlatformMineFragment$1$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlatformMineFragment$1.onClick_aroundBody0((PlatformMineFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
