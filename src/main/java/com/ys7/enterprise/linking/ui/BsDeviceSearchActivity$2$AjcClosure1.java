/*
 * Closure that the single-click aspect invokes for the title bar back listener. run reads the
 * listener, view and join point from its state in that order and finishes the activity.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsDeviceSearchActivity$2$AjcClosure1 extends AroundClosure {
    public BsDeviceSearchActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BsDeviceSearchActivity$2.finishActivity((BsDeviceSearchActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
