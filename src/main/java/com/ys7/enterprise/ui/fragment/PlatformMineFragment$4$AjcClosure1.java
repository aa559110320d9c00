/*
 * Around-closure for PlatformMineFragment$4: running it unpacks the listener, view and join point
 * from the state array built in onClick, then calls openMenuItem.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformMineFragment$4$AjcClosure1 extends AroundClosure {
    public PlatformMineFragment$4$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlatformMineFragment$4.openMenuItem((PlatformMineFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
