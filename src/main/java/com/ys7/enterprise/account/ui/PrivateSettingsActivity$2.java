/*
 * Click listener for the app-management row. Like the other row listeners, onClick builds a join
 * point from a shared static part and passes a closure over this listener, the view and that join
 * point to SingleClickAspect.singleClickHook. The static openAppManager uses ARouter to go to the
 * workbench AppManagerActivity and passes the current CompanyData as the EXTRA_COMPANY_BEAN
 * parcelable.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.CompanyData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$2 implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPointStaticPart = null;
	final PrivateSettingsActivity activity;

	static {
		initJoinPoint();
	}
	PrivateSettingsActivity$2(PrivateSettingsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$2.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.PrivateSettingsActivity$2", "android.view.View", "view", "", "void"), 57);
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The argument order this, view, joinPoint matches openAppManager's parameters.
			Object[] args = {this, view, joinPoint};
			aspect.singleClickHook(new PrivateSettingsActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void openAppManager(PrivateSettingsActivity$2 listener, View view, JoinPoint joinPoint) {
		// Unlike the permission row, this navigates by route path and not by class, so the target
		// can live in another module. No activity is passed to navigation().
		ARouter.getInstance()
				.build("/workbench/AppManagerActivity")
				.withParcelable("EXTRA_COMPANY_BEAN", CompanyData.get())
				.navigation();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
