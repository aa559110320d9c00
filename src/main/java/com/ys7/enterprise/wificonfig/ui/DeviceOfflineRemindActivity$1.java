/*
 * Click listener for the next button of DeviceOfflineRemindActivity, routed through
 * SingleClickAspect: onClick packs itself, the view and an AspectJ join point into
 * DeviceOfflineRemindActivity$1$AjcClosure1, and openOfflineCheck runs only if singleClickHook
 * proceeds it. That body passes the serial, code, type, input flag and app id that the activity
 * read from its intent to OfflineCheckActivity.newInstance. It then finishes the reminder screen.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOfflineRemindActivity$1 implements View.OnClickListener {
	DeviceOfflineRemindActivity$1(final DeviceOfflineRemindActivity activity) {
		this.activity = activity;
	}
	
	private static void initStaticPart() {
		final Factory factory = new Factory("DeviceOfflineRemindActivity.java", DeviceOfflineRemindActivity$1.class);
		// Describes onClick's signature as a static join point; the static initializer calls this
		// so clickStaticPart is ready before the first click.
		DeviceOfflineRemindActivity$1.clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.ys7.enterprise.wificonfig.ui.DeviceOfflineRemindActivity$1", "android.view.View",
				"view", "", "void"), 77);
	}
	
	@Override
	public void onClick(final View view) {
		try {
			final JoinPoint clickPoint = Factory.makeJP(DeviceOfflineRemindActivity$1.clickStaticPart, this,
					this, view);
			final SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			final Object[] state = { this, view, clickPoint };
			singleClickAspect.singleClickHook(new DeviceOfflineRemindActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Forwards the five values unchanged, including null for any string extra the starting intent
	 * lacked; finishing afterwards removes the reminder from the back stack.
	 */
	final void openOfflineCheck(final View view, final JoinPoint joinPoint) {
		OfflineCheckActivity.newInstance(this.activity, this.activity.deviceSerial, this.activity.deviceCode, this.activity.deviceType, this.activity.fromInput, this.activity.appId);
		this.activity.finish();
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static {
		DeviceOfflineRemindActivity$1.initStaticPart();
	}
	
	final DeviceOfflineRemindActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;
}
