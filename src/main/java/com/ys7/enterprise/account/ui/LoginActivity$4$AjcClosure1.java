/*
 * AspectJ around-closure that, when the advice proceeds, runs the click body of LoginActivity$4
 * with the state it holds.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$4$AjcClosure1 extends AroundClosure {
    public LoginActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the listener, the view and the join point in that order, as
        // LoginActivity$4.onClick packs them.
        LoginActivity$4.openGuideFromLogin_aroundBody0((LoginActivity$4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
