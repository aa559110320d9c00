/*
 * Click listener for the confirm button that passes each click through SingleClickAspect's around
 * advice instead of acting on it directly. A static join-point descriptor for onClick is built
 * once when the class loads. Each click builds a runtime join point and hands singleClickHook a
 * closure over this listener, the view and that join point. onConfirmClick copies the typed code
 * into the activity's smsCode2 before calling modifyPhone, which reads that field, so the order
 * matters.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AlterPhoneCheckSmsActivity$2 implements View.OnClickListener {
	/**
	 * Shared by every instance and set by the static initializer before any onClick can run.
	 */
	private static JoinPoint.StaticPart staticPart;
	final AlterPhoneCheckSmsActivity activity;

	static
	{
		initJoinPoints();
	}

	AlterPhoneCheckSmsActivity$2(AlterPhoneCheckSmsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("AlterPhoneCheckSmsActivity.java", AlterPhoneCheckSmsActivity$2.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.AlterPhoneCheckSmsActivity$2", "android.view.View", "v", "", "void"), 102);
	}

	@Override
	public void onClick(View view) {
		try
		{
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = { this, view, joinPoint };
			aspect.singleClickHook(new AlterPhoneCheckSmsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
			return;
		}
		catch (Throwable thrown)
		{
			// rethrow never returns, so the throw here only lets the method end without a return
			// value.
			throw rethrow(thrown);
		}
	}

	static final void onConfirmClick(AlterPhoneCheckSmsActivity$2 listener, View view, JoinPoint joinPoint)
	{
		ViewUtil.hideKeyboard(listener.activity.etCode);
		listener.activity.smsCode2 = listener.activity.etCode.getText().toString();
		listener.activity.modifyPhone();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
