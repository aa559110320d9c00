/*
 * Handles the "继续使用" (continue) button of the hint dialog shown by the wireless-mode listener: it
 * opens the automatic Wi-Fi config screen without the MODE_AP flag, passing the activity's device
 * config, then finishes the chooser.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;

class ChooseModeActivity$2$1 implements DialogInterface.OnClickListener {
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ARouter.getInstance().build("/wificonfig/AutoWifiNetConfigActivity")
		.withParcelable("DEVICE_CONFIG", this.listener.activity.mDeviceConfigInfo).navigation();
		this.listener.activity.finish();
	}
	
	ChooseModeActivity$2$1(final ChooseModeActivity$2 listener) {
		this.listener = listener;
	}
	
	final ChooseModeActivity$2 listener;
}
