/*
 * Carries the device-added receiver's onReceive call into the HookCrash aspect. run casts the
 * state array back to receiver, context, intent and join point, in that order, calls
 * logDeviceAdded and returns null.
 */
package com.ys7.enterprise.videoapp.ui.fragment;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IndexFragment$8$AjcClosure1 extends AroundClosure{
	public IndexFragment$8$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		IndexFragment$8 state0 =  (IndexFragment$8) state[0];
		Context state1 =  (Context) state[1];
		Intent state2 =  (Intent) state[2];
		 JoinPoint state3 =  (JoinPoint) state[3];
		IndexFragment$8.logDeviceAdded(state0,state1,state2,state3);
		return null;
	}
}
