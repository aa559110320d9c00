/*
 * Wraps the sweeper Next button's click body as an around-closure: run unpacks the listener, view
 * and join point saved in state and calls openBsCapture with them, returning null because the body
 * is void.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SweeperSetNetworkActivity$2$AjcClosure1 extends AroundClosure {
	public SweeperSetNetworkActivity$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		SweeperSetNetworkActivity$2.openBsCapture((SweeperSetNetworkActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
