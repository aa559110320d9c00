/*
 * Wraps an ICP label click as an AspectJ around-closure: run unpacks the listener, view and join
 * point from state slots 0 to 2 and opens the ICP site.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IcpClickClosure extends AroundClosure {
    public IcpClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IcpClickListener.openIcpWebsite((IcpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
