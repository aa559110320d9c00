/*
 * Dismiss listener for the download progress dialog; onDismiss does nothing, so closing the dialog
 * triggers no further work.
 */
package com.ys7.enterprise.ui.presenter;

import android.content.DialogInterface;

class MainTabPresenter$11$2 implements DialogInterface.OnDismissListener {
    final MainTabPresenter$11 this$1;

    MainTabPresenter$11$2(MainTabPresenter$11 listener) {
        this.this$1 = listener;
    }

    public void onDismiss(DialogInterface dialog) {
    }
}
