/*
 * Click listener for the title bar's back button, built the same way as the confirm listener. A
 * static join-point descriptor is made once at class load. Each click is wrapped in an
 * AlterPhoneCheckSmsActivity$3$AjcClosure1 and passed to SingleClickAspect.singleClickHook. When
 * the aspect lets the click through, the closure calls onNavBack, which goes through the
 * activity's onBackPressed, so the keyboard is hidden before the screen closes.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlterPhoneCheckSmsActivity$3 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;
	final AlterPhoneCheckSmsActivity activity;

	static
	{
		initJoinPoints();
	}

	AlterPhoneCheckSmsActivity$3(AlterPhoneCheckSmsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoints()
	{
		Factory factory = new Factory("AlterPhoneCheckSmsActivity.java", AlterPhoneCheckSmsActivity$3.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.AlterPhoneCheckSmsActivity$3", "android.view.View", "v", "", "void"), 110);
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = { this, view, joinPoint };
			// The order this, view, joinPoint must match the indices the closure reads back as
			// listener, view and join point.
			aspect.singleClickHook(new AlterPhoneCheckSmsActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
			return;
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	static final void onNavBack(AlterPhoneCheckSmsActivity$3 listener, View view, JoinPoint joinPoint)
	{
		listener.activity.onBackPressed();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
