/*
 * Click listener for the confirm button. onClick wraps each click in a join point and passes it,
 * together with the listener and view, to SingleClickAspect.singleClickHook in a closure.
 * confirmClick holds the action itself, which hides the keyboard, copies the typed code into the
 * activity and starts the transfer.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompanyTransferSmsActivity$2 implements View.OnClickListener {

	/**
	 * Built once by initJoinPoints when the class loads, and then reused for every click.
	 */
	private static JoinPoint.StaticPart staticPart = null;

	/**
	 * instance fields
	 */
	final CompanyTransferSmsActivity activity;

	static {
		initJoinPoints();
	}

	CompanyTransferSmsActivity$2(CompanyTransferSmsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoints() {
		Factory factory =
				new Factory("CompanyTransferSmsActivity.java",
						CompanyTransferSmsActivity$2.class);
		staticPart =
				factory.makeSJP("method-execution", factory
								.makeMethodSig("1", "onClick",
										"com.ys7.enterprise.account.ui.CompanyTransferSmsActivity$2",
										"android.view.View", "v", "",
										"void"), 104);
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = { this, v, joinPoint };
			aspect.singleClickHook(new CompanyTransferSmsActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow casts to an unchecked type parameter, so any Throwable from the hook leaves
			// onClick as it is, without wrapping, even when it is checked.
			throw rethrow(throwable);
		}
	}

	static final void confirmClick(CompanyTransferSmsActivity$2 listener, View v, JoinPoint joinPoint) {
		ViewUtil.hideKeyboard(listener.activity.etCode);
		// smsCode has to be set before submitTransfer runs, because that method sends this field
		// as the request's code.
		listener.activity.smsCode = listener.activity.etCode.getText().toString();
		listener.activity.submitTransfer();
	}

	private static final <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
