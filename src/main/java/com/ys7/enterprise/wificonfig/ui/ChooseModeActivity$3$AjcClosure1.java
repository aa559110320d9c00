/*
 * AspectJ around-closure for the wired-mode click: run unpacks the array that
 * ChooseModeActivity$3.onClick packed as listener, view and join point, then calls
 * handleLineModeClick with them.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseModeActivity$3$AjcClosure1 extends AroundClosure {
	public ChooseModeActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		final JoinPoint joinPoint = (JoinPoint) state[2];
		final View view = (View) state[1];
		(((ChooseModeActivity$3) state[0])).handleLineModeClick(view, joinPoint);
		return null;
	}
}
