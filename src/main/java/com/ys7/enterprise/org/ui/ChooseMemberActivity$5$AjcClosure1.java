/*
 * Around-advice closure: its state array holds the click listener, the clicked view and the join
 * point, and run() passes them to ChooseMemberActivity$5.handleClick, then returns null.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseMemberActivity$5$AjcClosure1 extends AroundClosure
{

    public ChooseMemberActivity$5$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        // The args parameter is not read; every value comes from the state captured at
        // construction.
        Object[] state = this.state;
        ChooseMemberActivity$5.handleClick((ChooseMemberActivity$5)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
