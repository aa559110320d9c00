/*
 * Click listener for the logout entry of the login guide screen. Its work, agreeAndEnterWelcome,
 * closes the guide screen, records agreement to the privacy policy and opens WelcomeActivity. As
 * with the other guide listeners, onClick only builds a closure and join point and leaves it to
 * SingleClickAspect's singleClickHook to run that work.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.WelcomeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoginGuideActivity$4 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;
	final LoginGuideActivity activity;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("LoginGuideActivity.java",
				LoginGuideActivity$4.class);
		staticPart = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.ys7.enterprise.init.LoginGuideActivity$4",
						"android.view.View", "v", "", "void"), 85);
	}

	LoginGuideActivity$4(LoginGuideActivity outer) {
		activity = outer;
	}

	final static void agreeAndEnterWelcome(LoginGuideActivity$4 listener, View v,
			JoinPoint jp) {
		// finish() only schedules closing, so the activity is still a usable context for the
		// intent and startActivity below.
		listener.activity.finish();
		SPUtil.put("KEY_AGREE_SUGGESTS_FIRST_SHOW", true);//同意隐私政策
		Intent intent = new Intent(listener.activity, WelcomeActivity.class);
		listener.activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		try {
			Object[] args = new Object[] { this, v,
					Factory.makeJP(staticPart, this, this, v) };
			// Checked throwables raised by the hook are rethrown unchanged through sneakyThrow
			// below.
			SingleClickAspect.aspectOf()
					.singleClickHook(
							new LoginGuideActivity$4$AjcClosure1(args)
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
