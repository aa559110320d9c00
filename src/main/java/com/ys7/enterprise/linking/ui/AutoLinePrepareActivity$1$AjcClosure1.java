/*
 * Wraps the click listener's navigation call as an AspectJ around-closure so the click aspect can
 * decide when to run it.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoLinePrepareActivity$1$AjcClosure1 extends AroundClosure {
    public AutoLinePrepareActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the values captured at construction, not the args given to run, so their order
        // must match the array built in onClick: listener, view, join point.
        Object[] state = this.state;
        AutoLinePrepareActivity$1.navigateToConnecting((AutoLinePrepareActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
