/*
 * Adapts the back click for the aspect: run ignores its argument and calls backClick with the
 * listener, view and join point stored in state at indices 0, 1 and 2.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompanyTransferSmsActivity$3$AjcClosure1 extends AroundClosure {
	public CompanyTransferSmsActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override public Object run(Object[] args) {
		Object[] state = this.state;
		CompanyTransferSmsActivity$3.backClick((CompanyTransferSmsActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
