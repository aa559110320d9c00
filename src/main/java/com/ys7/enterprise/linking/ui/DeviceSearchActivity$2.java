/*
 * Finishes DeviceSearchActivity when the title bar's back control is clicked. onClick does not
 * call finish itself: it packs this listener, the view and a join point for onClick into
 * DeviceSearchActivity$2$AjcClosure1 and hands that to SingleClickAspect's singleClickHook. The
 * static initializer fills ajc$tjp_0 once, so the join-point description exists before the first
 * click.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSearchActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final DeviceSearchActivity activity;

	DeviceSearchActivity$2(DeviceSearchActivity activity) {
		this.activity = activity;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("DeviceSearchActivity.java", DeviceSearchActivity$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.DeviceSearchActivity$2", "android.view.View", "view", "", "void"), 161);
	}

	static final void finishActivity(DeviceSearchActivity$2 ajc$this, View view, JoinPoint joinPoint) {
		ajc$this.activity.finish();
	}

	static {
		ajc$preClinit();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			// The closure's state order this, view, joinPoint is what its run method unpacks
			// before it reaches finishActivity.
			SingleClickAspect.aspectOf().singleClickHook(new DeviceSearchActivity$2$AjcClosure1(new Object[]{this, view, joinPoint})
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
