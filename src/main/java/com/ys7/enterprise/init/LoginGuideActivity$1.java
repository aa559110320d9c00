/*
 * Click listener for the product entry of the login guide screen; its work, openAppStore, opens an
 * app store page in a browser. onClick does not call it directly: it wraps this listener, the view
 * and a join point in a closure and hands it to SingleClickAspect's singleClickHook.
 */
package com.ys7.enterprise.init;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.AppUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginGuideActivity$1 implements View.OnClickListener {
	/**
	 * Built once at class load and shared by all instances; each click combines it with this
	 * listener and the view into a fresh join point.
	 */
	private static JoinPoint.StaticPart staticPart;
	final LoginGuideActivity activity;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("LoginGuideActivity.java",
				LoginGuideActivity$1.class);
		staticPart = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.ys7.enterprise.init.LoginGuideActivity$1",
						"android.view.View", "v", "", "void"), 58);
	}

	LoginGuideActivity$1(LoginGuideActivity outer) {
		activity = outer;
	}

	final static void openAppStore(LoginGuideActivity$1 listener,
			View v, JoinPoint jp) {
		AppUtil.openBrowser(listener.activity,
				"https://store.vendor.example/appstore/h5");
	}

	@Override
	public void onClick(View v) {
		try {
			// The order is this listener, the view, the join point. The closure's run casts
			// state[0], [1] and [2] in that order, so the two must change together.
			Object[] args = new Object[] { this, v,
					Factory.makeJP(staticPart, this, this, v) };
			SingleClickAspect.aspectOf()
					.singleClickHook(
							new LoginGuideActivity$1$AjcClosure1(args)
									.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
