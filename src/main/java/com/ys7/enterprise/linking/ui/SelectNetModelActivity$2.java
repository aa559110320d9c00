/*
 * Click listener for the net option of SelectNetModelActivity, mirroring the Wi-Fi listener except
 * for the mode value it returns. onClick builds a join point from the static part and hands a
 * closure over itself, the view and that join point to SingleClickAspect.singleClickHook. The
 * result-setting body runs only if the hook runs that closure.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectNetModelActivity$2 implements View.OnClickListener {
	/**
	 * Created once in the static initializer and shared by every click's join point.
	 */
	private static JoinPoint.StaticPart staticPart = null;
	final SelectNetModelActivity activity;

	static {
		initJoinPointStatics();
	}

	SelectNetModelActivity$2(SelectNetModelActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPointStatics() {
		Factory factory =  new Factory("SelectNetModelActivity.java", SelectNetModelActivity$2.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.SelectNetModelActivity$2", "android.view.View", "v", "", "void"), 52);
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			// The order here must match the indexes the closure's run reads: listener at 0, view
			// at 1, join point at 2.
			Object[] state = new Object[] { this, v, joinPoint };
			singleClickAspect.singleClickHook(new SelectNetModelActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Lets any Throwable thrown inside the hook leave onClick unchanged instead of being
			// wrapped.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Sets result code 2 with mode "net" and closes the activity.
	 */
	static final void onNetModelSelected(SelectNetModelActivity$2 listener, View v, JoinPoint joinPoint) {
		Intent intent = new Intent();
		intent.putExtra("mode","net");
		listener.activity.setResult(2, intent);
		listener.activity.finish();
	}

	/**
	 * Throws through an unchecked cast, so checked exceptions pass without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
