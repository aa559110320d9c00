/*
 * Confirm button of the revoke-consent dialog. It records that the privacy prompt was shown, sets
 * the agree flag to false, clears the user data, finishes the settings activity and relaunches the
 * app.
 */
package com.ys7.enterprise.account.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.tools.MMKVUtil;

class PrivateSettingsActivity$3$2 implements DialogInterface.OnClickListener {
	final PrivateSettingsActivity$3 parent;

	PrivateSettingsActivity$3$2(PrivateSettingsActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MMKVUtil.setAlreadyShowPrivacy(true);
		MMKVUtil.setAgreeSuggests(false);
		AppManager.clearUserData();
		this.parent.activity.finish();
		Intent launchIntent = this.parent.activity.getPackageManager().getLaunchIntentForPackage(this.parent.activity.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher entry. In that
		// case the activity just finishes.
		if (launchIntent != null) {
			// NEW_TASK plus CLEAR_TASK removes the existing back stack, so the app restarts from
			// its launch screen.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			this.parent.activity.startActivity(launchIntent);
		}
	}
}
