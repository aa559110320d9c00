/*
 * Keeps the listener, the clicked View and the join point in its state array, and when run is
 * invoked passes those three values, in that order, to the listener's click body.
 */
package com.ys7.enterprise.org.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseMemberSearchAdapter$ViewHolder$1$AjcClosure1 extends AroundClosure {
    public ChooseMemberSearchAdapter$ViewHolder$1$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] objArray = this.state;
        ChooseMemberSearchAdapter$ViewHolder$1.onClick_aroundBody0((ChooseMemberSearchAdapter$ViewHolder$1) objArray[0], (View) objArray[1], (JoinPoint) objArray[2]);
        return null;
    }
}
