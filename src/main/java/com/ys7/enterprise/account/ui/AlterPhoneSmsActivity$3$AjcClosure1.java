/*
 * Closure that the back-navigation listener hands to SingleClickAspect. Running it unpacks the
 * stored listener, view and join point and calls handleBackClick.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlterPhoneSmsActivity$3$AjcClosure1 extends AroundClosure {
    public AlterPhoneSmsActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the array order set in AlterPhoneSmsActivity$3.onClick: listener, then
        // view, then join point.
        AlterPhoneSmsActivity$3.handleBackClick((AlterPhoneSmsActivity$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
