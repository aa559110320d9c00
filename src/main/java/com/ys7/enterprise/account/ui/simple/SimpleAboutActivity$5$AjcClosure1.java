/*
 * AspectJ closure whose run forwards the state saved by SimpleAboutActivity$5.onClick to
 * openAppPermissionList, so the click action runs only when this closure is run.
 */
package com.ys7.enterprise.account.ui.simple;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleAboutActivity$5$AjcClosure1 extends AroundClosure {
    public SimpleAboutActivity$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, view and join point at indexes 0 to 2; the args parameter is
        // ignored.
        SimpleAboutActivity$5.openAppPermissionList((SimpleAboutActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
