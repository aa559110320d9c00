/*
 * Positive-button handler of the update prompt: it starts the APK download and shows a
 * non-cancelable progress dialog. It writes updateDialog and progressBar into the fragment, where
 * the fragment's progress event handler updates the bar and closes the dialog at 100.
 */
package com.ys7.enterprise.init;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ys7.enterprise.R;
import com.ys7.enterprise.service.DownloadApkService;

class GuideFragment2$8 implements DialogInterface.OnClickListener {
    final GuideFragment2 fragment;

    GuideFragment2$8(GuideFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity to host the download or the dialog, so the click
        // does nothing.
        if (activity == null) {
            return;
        }
        // The package address comes from the versionInfo saved by the fragment before the prompt
        // was shown.
        DownloadApkService.startDownload(activity, this.fragment.versionInfo.packageUrl, true);
        this.fragment.updateDialog = new Dialog(activity, R.style.ysCommonDialog);
        this.fragment.updateDialog.setContentView(R.layout.dialog_app_update_notice);
        // Zeroing the decor view padding and setting wrap-content sizes lets the dialog take the
        // size of its own layout.
        this.fragment.updateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = this.fragment.updateDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.fragment.updateDialog.getWindow().setAttributes(attributes);
        GuideFragment2 guideFragment2 = this.fragment;
        // The bar is stored before show, so progress events that arrive after this point find it.
        guideFragment2.progressBar = guideFragment2.updateDialog.findViewById(R.id.pb_progressbar);
        //强制更新
        if (this.fragment.versionInfo.isForceUpdate == 1) {
            // With a forced update the tip and the confirm button are hidden, leaving no control
            // to close the dialog; only reaching 100 percent progress dismisses it.
            this.fragment.updateDialog.findViewById(R.id.tvDownloadTip).setPadding(0, 0, 0, 0);
            this.fragment.updateDialog.findViewById(R.id.tvTip).setVisibility(View.GONE);
            this.fragment.updateDialog.findViewById(R.id.btnOk).setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; a hidden view receives no
        // clicks.
        this.fragment.updateDialog.findViewById(R.id.btnOk).setOnClickListener(new GuideFragment2$8$1(this));
        // Both flags stop back presses and outside taps from closing the dialog while the download
        // runs.
        this.fragment.updateDialog.setCancelable(false);
        this.fragment.updateDialog.setCanceledOnTouchOutside(false);
        this.fragment.updateDialog.show();
    }
}
