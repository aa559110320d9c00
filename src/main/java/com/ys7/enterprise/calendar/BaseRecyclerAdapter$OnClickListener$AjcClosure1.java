/*
 * AspectJ around-closure: when the advice proceeds, it unpacks the listener, view and join point
 * stored at construction, passes them to OnClickListener.dispatchClick, and returns null.
 */
package com.ys7.enterprise.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseRecyclerAdapter$OnClickListener$AjcClosure1 extends AroundClosure {
    public BaseRecyclerAdapter$OnClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseRecyclerAdapter.OnClickListener.dispatchClick((BaseRecyclerAdapter.OnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
