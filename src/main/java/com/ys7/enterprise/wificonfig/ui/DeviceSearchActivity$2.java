/*
 * Handles clicks on the activity's retry button by running the device search again. onClick builds
 * a join point and hands a closure to SingleClickAspect's hook, and the body in requestSearch runs
 * only when that closure is run.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.contract.DeviceSearchContract;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSearchActivity$2 implements View.OnClickListener {

	static {
		initJoinPointInfo();
	}

	private static void initJoinPointInfo() {
		Factory factory = new Factory("DeviceSearchActivity.java",
				DeviceSearchActivity$2.class);
		joinPointStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.ys7.enterprise.wificonfig.ui.DeviceSearchActivity$2", "android.view.View", "view", "", "void"), 110);
	}

	/**
	 * Passes the raw autowired fields, which may be null, and not the activity's getters, so a
	 * retry uses the same arguments as the first search in initData.
	 */
	static final void requestSearch(DeviceSearchActivity$2 listener, View view,
			JoinPoint joinPoint) {
		DeviceSearchContract.Presenter presenter = listener.owner.presenter;
		DeviceSearchActivity activity = listener.owner;
		presenter.searchDevice(activity.deviceSerial, activity.deviceVerifyCode,
				activity.deviceType);
	}

	final DeviceSearchActivity owner;

	DeviceSearchActivity$2(DeviceSearchActivity owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = { this, view, joinPoint };
			aspect.singleClickHook(new DeviceSearchActivity$2$AjcClosure1(
					args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow never returns. The throw keyword here only tells the compiler that the
			// branch ends, and the original throwable propagates without being wrapped.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it in a checked exception
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	private static JoinPoint.StaticPart joinPointStaticPart;
}
