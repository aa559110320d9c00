package com.ys7.enterprise.hybird.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the single-click hook run reloadWebView. The state array must be in the order onClick
 * builds it: listener, view, join point.
 */
public class YsHybridFragment$3$AjcClosure1 extends AroundClosure {
    public YsHybridFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        YsHybridFragment$3.reloadWebView((YsHybridFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
