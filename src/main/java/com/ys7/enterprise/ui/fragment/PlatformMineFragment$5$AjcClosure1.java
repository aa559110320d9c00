/*
 * Around-closure for PlatformMineFragment$5: running it unpacks the listener, view and join point
 * from the state array built in onClick, then calls openVideoMonitor.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformMineFragment$5$AjcClosure1 extends AroundClosure {
    public PlatformMineFragment$5$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlatformMineFragment$5.openVideoMonitor((PlatformMineFragment$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
