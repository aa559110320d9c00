/*
 * Click listener for the setting entry of the login guide screen that opens SimpleAboutActivity.
 * Each click goes to SingleClickAspect's singleClickHook as a closure over this listener, the view
 * and a join point. openAboutPage runs only if the hook proceeds with that closure.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.account.ui.simple.SimpleAboutActivity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginGuideActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;
	final LoginGuideActivity activity;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("LoginGuideActivity.java",
				LoginGuideActivity$2.class);
		staticPart = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.ys7.enterprise.init.LoginGuideActivity$2",
						"android.view.View", "v", "", "void"), 64);
	}

	LoginGuideActivity$2(LoginGuideActivity outer) {
		activity = outer;
	}

	final static void openAboutPage(LoginGuideActivity$2 listener,
			View v, JoinPoint jp) {
		// The outer activity is both the intent's context and the caller of startActivity, so the
		// about page opens over the guide screen.
		Intent intent = new Intent(listener.activity,
				SimpleAboutActivity.class);
		listener.activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		try {
			Object[] args = new Object[] { this, v,
					Factory.makeJP(staticPart, this, this, v) };
			SingleClickAspect.aspectOf()
					.singleClickHook(
							new LoginGuideActivity$2$AjcClosure1(args)
									.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// sneakyThrow lets onClick, which cannot declare checked exceptions, pass any
			// throwable from the hook upward unchanged.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
