/*
 * Wraps a delete-button click as an AspectJ around-closure, so handleClick runs only when
 * SingleClickAspect proceeds with it.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkModePlanAdapter$1$AjcClosure1 extends AroundClosure {
	public WorkModePlanAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state holds the listener, view and join point in the order onClick packed them.
		WorkModePlanAdapter$1.handleClick((WorkModePlanAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
