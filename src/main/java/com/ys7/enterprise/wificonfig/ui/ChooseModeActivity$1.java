/*
 * Click listener for the AP-mode row of ChooseModeActivity. onClick does not do the work itself:
 * it builds an AspectJ join point, packs itself, the view and that join point into
 * ChooseModeActivity$1$AjcClosure1, and passes it to SingleClickAspect.singleClickHook. The body
 * runs only if that hook proceeds the closure. The body, requestLocationPermission, requests
 * coarse and fine location plus Wi-Fi state permissions, with ChooseModeActivity$1$1 handling the
 * result.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.Manifest;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.PermissionHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
	 * AP模式
	 */
class ChooseModeActivity$1 implements View.OnClickListener {
	ChooseModeActivity$1(final ChooseModeActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Describes onClick's signature as a static join point; the static initializer runs it so
	 * clickStaticPart is set before the first click.
	 */
	private static void initStaticPart() {
		final Factory factory = new Factory("ChooseModeActivity.java", ChooseModeActivity$1.class);
		ChooseModeActivity$1.clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.ys7.enterprise.wificonfig.ui.ChooseModeActivity$1", "android.view.View",
				"view", "", "void"), 89);
	}
	
	@Override
	public void onClick(final View view) {
		try {
			final JoinPoint clickPoint = Factory.makeJP(ChooseModeActivity$1.clickStaticPart, this,
					this, view);
			final SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			final Object[] state = { this, view, clickPoint };
			singleClickAspect.singleClickHook(new ChooseModeActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	final void requestLocationPermission(final View view, final JoinPoint joinPoint) {
        // Stored on the activity, not locally, because
        // ChooseModeActivity.onRequestPermissionsResult forwards system results to this field;
        // each click that reaches this method replaces any earlier helper.
        this.activity.permissionHelper = new PermissionHelper(this.activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE,
				Manifest.permission.ACCESS_WIFI_STATE}, 1);
        this.activity.permissionHelper.request(new ChooseModeActivity$1$1(this));
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static {
		ChooseModeActivity$1.initStaticPart();
	}
	
	final ChooseModeActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;
}
