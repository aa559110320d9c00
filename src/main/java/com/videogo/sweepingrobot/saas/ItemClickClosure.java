/*
 * Around-closure whose run unpacks the listener, view and JoinPoint stored by
 * ItemClickListener.onClick, in that index order, and calls onClickAroundBody; it always returns
 * null.
 */
package com.videogo.sweepingrobot.saas;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.onClickAroundBody((ItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
