/*
 * Handles clicks on the activity's result button. onClick wraps the call in a join point and hands
 * a closure to SingleClickAspect's hook, and the click body in handleButtonClick runs only when
 * that closure is run. The body picks a presenter action from the button's current text and tag.
 * The activity's view methods set that text and tag for each search outcome.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.contract.DeviceSearchContract;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSearchActivity$1 implements View.OnClickListener {

	final DeviceSearchActivity owner;
	static {
		initJoinPointInfo();
	}

	/**
	 * Builds the static description of onClick once, at class load, and every join point made in
	 * onClick shares it.
	 */
	private static void initJoinPointInfo() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
				"DeviceSearchActivity.java",
				DeviceSearchActivity$1.class);
		joinPointStaticPart = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.ys7.enterprise.wificonfig.ui.DeviceSearchActivity$1",
								"android.view.View", "view", "", "void"), 95);
	}

	/**
	 * Text is checked before the tag, so a sub-device button always connects the sub-device
	 * whatever its tag. A null tag, set by probeDeviceInfoSucceed, loads camera info. Otherwise
	 * the tag, e.g. 20002 from deviceOfflineNotAdded, is unboxed and passed to selectChannel.
	 */
	static final void handleButtonClick(DeviceSearchActivity$1 listener,
			View view, JoinPoint joinPoint) {
		DeviceSearchContract.Presenter presenter;
		if (TextUtils.equals(listener.owner.resultButton.getText().toString(),
				listener.owner.getString(R.string.ys_scan_connet_sub))) {
			listener.owner.presenter.connectSubDevice();
		} else if (listener.owner.resultButton.getTag() == null) {
			listener.owner.presenter.loadCameraInfo();
		} else {
			presenter = listener.owner.presenter;
			DeviceSearchActivity activity = listener.owner;
			presenter.selectChannel((Integer) activity.resultButton.getTag());
		}
	}

	DeviceSearchActivity$1(DeviceSearchActivity owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		try {
			org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(
					joinPointStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = { this, view, joinPoint };
			aspect.singleClickHook(new DeviceSearchActivity$1$AjcClosure1(
					args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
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
