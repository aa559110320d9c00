/*
 * Runs the deferred click body of GuideFragment2$9: run casts state entries to listener, view and
 * join point and returns null.
 */
package com.ys7.enterprise.init;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideFragment2$9$AjcClosure1 extends AroundClosure {
    public GuideFragment2$9$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuideFragment2$9.onClickBody((GuideFragment2$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
