/*
 * Holds the listener, the view and the join point in its state array; when the advice runs it, run
 * passes them to doClick and returns null to match the void onClick.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSoundPlanAddActivity$1$AjcClosure1 extends AroundClosure {

	public DeviceSoundPlanAddActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DeviceSoundPlanAddActivity$1.doClick((DeviceSoundPlanAddActivity$1)state[0], (View)state[1], (JoinPoint) state[2]);
		return null;
	}
}
