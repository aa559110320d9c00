/*
 * Holds the listener, view and join point in its state array and, when the click hook runs it,
 * passes them to LoginGuideActivity$4.agreeAndEnterWelcome, returning null.
 */
package com.ys7.enterprise.init;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginGuideActivity$4$AjcClosure1 extends AroundClosure {

	public LoginGuideActivity$4$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		LoginGuideActivity$4.agreeAndEnterWelcome((LoginGuideActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
