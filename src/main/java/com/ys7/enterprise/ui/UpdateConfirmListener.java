/*
 * Handles the confirm button of the update dialog: starts DownloadApkService with the package URL
 * of latestVersion, then shows a progress dialog that cannot be canceled. That dialog and its bar
 * are stored in the activity's updateDialog and progressBar, where UploadAppEvent moves the bar
 * and closes the dialog at 100. For a forced update, OK and the tip are hidden, so the dialog
 * closes only when the download finishes.
 */
package com.ys7.enterprise.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ys7.enterprise.R;
import com.ys7.enterprise.service.DownloadApkService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final SoftwareInfoActivity outer;

    UpdateConfirmListener(SoftwareInfoActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // latestVersion is set here because this button is only offered after queryUpgrade stores
        // a new version.
        DownloadApkService.start(this.outer, this.outer.latestVersion.packageUrl, true);
        this.outer.updateDialog = new Dialog(this.outer, R.style.ysCommonDialog);
        this.outer.updateDialog.setContentView(R.layout.dialog_app_update_notice);
        // Zero decor padding and wrap-content size below keep the dialog exactly as large as its
        // layout.
        this.outer.updateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = this.outer.updateDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.outer.updateDialog.getWindow().setAttributes(params);
        // Stored on the activity before any progress event can arrive, so UploadAppEvent stops
        // ignoring events from now on.
        this.outer.progressBar = (ProgressBar) this.outer.updateDialog.findViewById(R.id.pb_progressbar);
        // 如果强制升级，则不显示确定按钮，以及原按钮间的间隔
        if (this.outer.latestVersion.isForceUpdate == 1) {
            this.outer.updateDialog.findViewById(R.id.tvDownloadTip).setPadding(0, 0, 0, 0);
            this.outer.updateDialog.findViewById(R.id.tvTip).setVisibility(View.GONE);
            this.outer.updateDialog.findViewById(R.id.btnOk).setVisibility(View.GONE);
        }

        // Attached even for a forced update, where the button is hidden and cannot be tapped.
        this.outer.updateDialog.findViewById(R.id.btnOk).setOnClickListener(new NoticeOkClickListener(this));
        this.outer.updateDialog.setCancelable(false);
        this.outer.updateDialog.setCanceledOnTouchOutside(false);
        this.outer.updateDialog.show();
    }
}
