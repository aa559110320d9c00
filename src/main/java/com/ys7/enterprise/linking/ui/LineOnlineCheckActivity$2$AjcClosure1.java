/*
 * Around-closure whose run calls LineOnlineCheckActivity$2.handleClick with the listener, view and
 * join point stored in its state array. It ignores the args passed to run and returns null.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LineOnlineCheckActivity$2$AjcClosure1 extends AroundClosure {
    public LineOnlineCheckActivity$2$AjcClosure1(Object[] passedInObjects) {
        super(passedInObjects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LineOnlineCheckActivity$2.handleClick((LineOnlineCheckActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
