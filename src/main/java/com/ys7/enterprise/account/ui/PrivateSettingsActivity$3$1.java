/*
 * Negative button of the revoke-consent dialog. It only closes the dialog, and no settings or user
 * data change.
 */
package com.ys7.enterprise.account.ui;

import android.content.DialogInterface;

class PrivateSettingsActivity$3$1 implements DialogInterface.OnClickListener {

	final PrivateSettingsActivity$3 parent;

	PrivateSettingsActivity$3$1(PrivateSettingsActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
