/*
 * Handles taps on the title bar's back button the same way as the confirm listener. Each click is
 * wrapped with its join point in an AjcClosure1 and passed to SingleClickAspect. Only when that
 * closure runs does onClickBody call the activity's onBackPressed, which hides the keyboard before
 * leaving.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TerminalDeleteSmsActivity$3 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final TerminalDeleteSmsActivity activity;

	static {
		initStaticParts();
	}

	TerminalDeleteSmsActivity$3(TerminalDeleteSmsActivity terminalDeleteSmsActivity) {
		this.activity = terminalDeleteSmsActivity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("TerminalDeleteSmsActivity.java", TerminalDeleteSmsActivity$3.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.TerminalDeleteSmsActivity$3",
						"android.view.View", "v", "", "void"),
				108);
	}

	// Actual back click body, invoked through SingleClickAspect to filter repeated clicks
	static final void onClickBody(TerminalDeleteSmsActivity$3 listener,
			View view, JoinPoint joinPoint) {
		listener.activity.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The array order must match the indices the closure's run reads: listener at 0, view
			// at 1, join point at 2.
			Object[] args = new Object[]{this, view, joinPoint};
			aspect.singleClickHook(new TerminalDeleteSmsActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Rethrows any Throwable unchecked so that onClick does not need to declare it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
