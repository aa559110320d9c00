/*
 * Carries the listener, view and join point that ConfirmClickListener packed. When
 * SingleClickAspect runs the closure, the confirm body executes with them.
 */
package com.ys7.enterprise.account.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around closure running the confirm click body for SingleClickAspect
public class ConfirmClickListenerClosure extends AroundClosure {
	public ConfirmClickListenerClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slot order must match the array built in ConfirmClickListener.onClick: listener
		// first, then view, then join point.
		ConfirmClickListener listener = (ConfirmClickListener) state[0];
		ConfirmClickListener.onConfirmClicked(listener, (View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
