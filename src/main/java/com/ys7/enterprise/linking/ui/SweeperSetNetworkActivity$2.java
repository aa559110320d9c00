/*
 * Click listener for the Next button of the sweeper setup screen, routed through SingleClickAspect
 * like the other listeners. onClick wraps itself, the view and a join point in a closure for
 * singleClickHook, and openBsCapture runs only when the hook runs that closure. openBsCapture
 * opens the QR capture screen and records the activity in LinkingActivityStack.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.application.LinkingActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SweeperSetNetworkActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * The screen this listener acts on; kept so the static body can reach it through its listener
	 * argument.
	 */
	final SweeperSetNetworkActivity activity;

	static {
		initJoinPointStatics();
	}

	SweeperSetNetworkActivity$2(SweeperSetNetworkActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPointStatics() {
		Factory factory =  new Factory("SweeperSetNetworkActivity.java", SweeperSetNetworkActivity$2.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.SweeperSetNetworkActivity$2", "android.view.View", "v", "", "void"), 92);
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			Object[] state = new Object[] { this, v, joinPoint };
			singleClickAspect.singleClickHook(new SweeperSetNetworkActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Passes any Throwable from the hook on unchanged, checked ones included.
			throw rethrow$(thrown);
		}
	}

	static final void openBsCapture(SweeperSetNetworkActivity$2 listener, View v, JoinPoint joinPoint) {
		ARouter.getInstance().build("/qrcode/BsCaptureActivity").navigation();
		// The activity is registered, not finished, after navigation starts, so it stays behind
		// the capture screen; what happens to it later depends on LinkingActivityStack.
		LinkingActivityStack.addActivity(listener.activity);
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
