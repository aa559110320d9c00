/*
 * Dismisses the help dialog that DeviceSearchActivity shows when its OK button is clicked. The
 * dismissal does not run directly: onClick builds a join point and wraps the body in
 * DeviceSearchActivity$13$AjcClosure1. That closure goes to SingleClickAspect's singleClickHook,
 * so whatever the hook does with it decides whether the dialog closes. The static join-point
 * description is built once, in the static initializer, before any click can happen.
 */
package com.ys7.enterprise.linking.ui;

import android.app.Dialog;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSearchActivity$13 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final DeviceSearchActivity activity;
	final Dialog dialog;

	DeviceSearchActivity$13(DeviceSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("DeviceSearchActivity.java", DeviceSearchActivity$13.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceSearchActivity$13", "android.view.View", "v", "", "void"), 748);
	}

	static final void dismissDialog(DeviceSearchActivity$13 ajc$this, View v, JoinPoint joinPoint) {
		ajc$this.dialog.dismiss();
	}

	static {
		ajc$preClinit();
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			// The array order this, view, joinPoint has to match the indices 0, 1 and 2 that the
			// closure's run method reads.
			SingleClickAspect.aspectOf().singleClickHook(new DeviceSearchActivity$13$AjcClosure1(new Object[]{this, v, joinPoint})
				.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchecked, as the around advice may throw checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
