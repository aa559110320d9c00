/*
 * Click listener for the system-permission row of PrivateSettingsActivity. onClick does not run
 * its action directly. Instead it packs the listener, the view and an AspectJ join point into a
 * closure and passes it to SingleClickAspect.singleClickHook. The static openSystemPermission
 * takes those same three values and opens SystemPermissionActivity from the owning activity.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$1 implements View.OnClickListener {


	/**
	 * The static part is built once, in the static initializer, and every click reuses it to make
	 * its join point.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	final PrivateSettingsActivity activity;

	static {
		initJoinPoint();
	}
	PrivateSettingsActivity$1(PrivateSettingsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$1.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.PrivateSettingsActivity$1", "android.view.View", "view", "", "void"), 50);
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The order this, view, joinPoint matches the parameters of openSystemPermission.
			Object[] args = {this, view, joinPoint};
			aspect.singleClickHook(new PrivateSettingsActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void openSystemPermission(PrivateSettingsActivity$1 listener, View view, JoinPoint joinPoint) {
		listener.activity.startActivity(new Intent(listener.activity, SystemPermissionActivity.class));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
