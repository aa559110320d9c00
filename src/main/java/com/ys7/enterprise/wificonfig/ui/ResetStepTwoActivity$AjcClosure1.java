/*
 * An AspectJ around-closure that carries the activity, clicked view and join point, and runs the
 * real click body when the aspect proceeds.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetStepTwoActivity$AjcClosure1 extends AroundClosure {
    public ResetStepTwoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state indices follow the args array that ResetStepTwoActivity.onClick builds:
        // activity, view, join point.
        ResetStepTwoActivity.onClick_aroundBody0((ResetStepTwoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
