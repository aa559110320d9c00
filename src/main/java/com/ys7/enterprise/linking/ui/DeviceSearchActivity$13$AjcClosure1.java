/*
 * Runs the body of the help dialog's OK click once the single-click hook invokes this closure. It
 * reads the listener, the clicked view and the join point back from the state array in that order,
 * then dismisses the dialog.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSearchActivity$13$AjcClosure1 extends AroundClosure {
	public DeviceSearchActivity$13$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DeviceSearchActivity$13 ajc$this = (DeviceSearchActivity$13) state[0];
		JoinPoint joinPoint = (JoinPoint) state[2];
		DeviceSearchActivity$13.dismissDialog(ajc$this, (View) state[1], joinPoint);
		return null;
	}
}
