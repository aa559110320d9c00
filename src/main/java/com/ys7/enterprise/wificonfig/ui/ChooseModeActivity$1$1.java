/*
 * Receives the outcome of the location and Wi-Fi permission request that the AP-mode click
 * listener starts, and acts on the owning ChooseModeActivity. A grant opens the automatic Wi-Fi
 * config screen and finishes the chooser. A plain denial requests again with this same callback,
 * and a system-level denial shows a toast that points the user to the app's permission settings.
 */
package com.ys7.enterprise.wificonfig.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.PermissionHelper;

class ChooseModeActivity$1$1 implements PermissionHelper.PermissionCallback {
	ChooseModeActivity$1$1(final ChooseModeActivity$1 listener) {
		this.listener = listener;
	}
	
	@Override
	public void onPermissionDenied() {
		this.listener.activity.permissionHelper.request(this);
	}

	@Override
	public void onIndividualPermissionGranted(final String[] grantedArray) {
	}

	@Override
	public void onPermissionGranted() {
		// Sets the MODE_AP flag, which the wireless-mode path in ChooseModeActivity$2 and
		// ChooseModeActivity$2$1 leaves out when opening the same route.
		ARouter.getInstance().build("/wificonfig/AutoWifiNetConfigActivity")
		.withBoolean("MODE_AP", true)
		.withParcelable("DEVICE_CONFIG", this.listener.activity.mDeviceConfigInfo)
		.navigation();
		this.listener.activity.finish();
	}

	@Override
	public void onPermissionDeniedBySystem() {
		this.listener.activity.showToast("应用缺少位置权限,请前往\"设置\"-\"应用权限\"打开位置权限以及wifi访问权限");
	}

	final ChooseModeActivity$1 listener;
}
