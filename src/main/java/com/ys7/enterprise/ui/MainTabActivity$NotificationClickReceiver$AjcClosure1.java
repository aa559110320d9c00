/*
 * Around-closure for the download-complete receiver. Its state slots hold the receiver, context,
 * intent and join point. run casts them back in that order and calls
 * NotificationClickReceiver.onReceive_aroundBody0.
 */
package com.ys7.enterprise.ui;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainTabActivity$NotificationClickReceiver$AjcClosure1 extends AroundClosure { public MainTabActivity$NotificationClickReceiver$AjcClosure1(Object[] args) { super(args); }

 @Override public Object run(Object[] args) { Object[] state = this.state; MainTabActivity.NotificationClickReceiver.onReceive_aroundBody0(
(MainTabActivity.NotificationClickReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]); return null; }

 }
