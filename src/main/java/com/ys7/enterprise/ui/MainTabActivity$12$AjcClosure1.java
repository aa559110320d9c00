/*
 * Around-closure for the device-added receiver. Its state array holds the receiver, context,
 * intent and join point in that order. run casts each slot back and passes them to
 * MainTabActivity$12.onReceive_aroundBody0.
 */
package com.ys7.enterprise.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTabActivity$12$AjcClosure1 extends AroundClosure { public MainTabActivity$12$AjcClosure1(Object[] args) { super(args); }

 @Override public Object run(Object[] args) { Object[] state = this.state; MainTabActivity$12.onReceive_aroundBody0(
(MainTabActivity$12) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]); return null; }

 }
