/*
 * AspectJ around-closure for the AP-mode click: run unpacks the array that
 * ChooseModeActivity$1.onClick packed as listener, view and join point, then calls
 * requestLocationPermission with them.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseModeActivity$1$AjcClosure1 extends AroundClosure {
	public ChooseModeActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		final JoinPoint joinPoint = (JoinPoint) state[2];
		final View view = (View) state[1];
		(((ChooseModeActivity$1) state[0])).requestLocationPermission(view, joinPoint);
		return null;
	}
}
