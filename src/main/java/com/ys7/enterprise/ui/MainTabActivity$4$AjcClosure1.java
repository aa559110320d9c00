/*
 * Around-closure for the test-button click. It keeps the listener, the clicked view and the join
 * point in state and, when run, passes them in that order to
 * MainTabActivity$4.openTestActivity_aroundBody0.
 */
package com.ys7.enterprise.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTabActivity$4$AjcClosure1 extends AroundClosure { public MainTabActivity$4$AjcClosure1(Object[] args) { super(args); }

 @Override public Object run(Object[] args) { Object[] state = this.state; MainTabActivity$4.openTestActivity_aroundBody0(
(MainTabActivity$4) state[0], (View) state[1], (JoinPoint) state[2]); return null; }

 }
