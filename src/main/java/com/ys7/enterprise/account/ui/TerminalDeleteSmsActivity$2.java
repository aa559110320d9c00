/*
 * Handles taps on the confirm button by routing each click through SingleClickAspect instead of
 * running the body directly. onClick builds a join point from a static part prepared once per
 * class, packs the listener, view and join point into a closure, and passes it to singleClickHook.
 * When the closure runs, the body hides the keyboard, copies the typed code into the activity and
 * starts deleteTerminal.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalDeleteSmsActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final TerminalDeleteSmsActivity activity;

	static {
		initStaticParts();
	}

	TerminalDeleteSmsActivity$2(TerminalDeleteSmsActivity terminalDeleteSmsActivity) {
		this.activity = terminalDeleteSmsActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("TerminalDeleteSmsActivity.java", TerminalDeleteSmsActivity$2.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalDeleteSmsActivity$2",
						"android.view.View", "v", "", "void"),
				100);
	}

	// Actual confirm click body, invoked through SingleClickAspect to filter repeated clicks
	static final void onClickBody(TerminalDeleteSmsActivity$2 listener,
			View view, JoinPoint joinPoint) {
		ViewUtil.hideKeyboard(listener.activity.etCode);
		// smsCode must be set before deleteTerminal, which copies it into the request.
		listener.activity.smsCode = listener.activity.etCode.getText()
				.toString();
		listener.activity.deleteTerminal();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = new Object[]{this, view, joinPoint};
			aspect.singleClickHook(new TerminalDeleteSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Lets onClick rethrow any Throwable from the hook without declaring it; the unchecked cast
	 * leaves the original exception unchanged as it propagates.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
