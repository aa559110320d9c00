/*
 * Holds the activity, view and join point captured for one click, so SingleClickAspect can later
 * run RangeActivity's click body by calling run.
 */
package com.ys7.enterprise;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RangeActivity$AjcClosure1 extends AroundClosure {
    public RangeActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RangeActivity.onClickBody((RangeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
