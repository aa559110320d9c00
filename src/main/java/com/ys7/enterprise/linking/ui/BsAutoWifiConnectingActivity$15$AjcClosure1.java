/*
 * Holds the listener, view and join point that the single-click aspect wraps, and runs the real
 * click body when that aspect proceeds.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsAutoWifiConnectingActivity$15$AjcClosure1 extends AroundClosure {

	public BsAutoWifiConnectingActivity$15$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
public Object run(Object[] args) {
		// The state slots are read in the order onClick packed them: listener, view, join point.
		// The method returns null because the click body returns nothing.
		Object[] state = this.state;
		BsAutoWifiConnectingActivity$15 listener = (BsAutoWifiConnectingActivity$15)state[0];
		View v = (View)state[1];
		JoinPoint joinPoint = (JoinPoint)state[2];
		BsAutoWifiConnectingActivity$15.killAllActivities(listener,v,joinPoint);
		return null;
}

}
