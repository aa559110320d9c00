/*
 * Around-advice closure for ChooseMemberActivity$9. Its state holds the listener, the clicked view
 * and the join point, and run() forwards them to dismissDialog and returns null.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseMemberActivity$9$AjcClosure1 extends AroundClosure
{

    public ChooseMemberActivity$9$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        // The closure uses the state it was constructed with; the args array passed to run is
        // ignored.
        Object[] state = this.state;
        ChooseMemberActivity$9.dismissDialog((ChooseMemberActivity$9)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
