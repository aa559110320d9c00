/*
 * Handles the positive button of the version update dialog. It starts the APK download and
 * replaces the presenter's dialog with a non-cancellable progress dialog. It also points the
 * presenter's progressBar at that dialog's bar, so later updateDownloadProgress calls drive it.
 * The dialog closes when progress reaches the bar's maximum or when OK is tapped.
 */
package com.ys7.enterprise.ui.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ys7.enterprise.R;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.service.DownloadApkService;

class MainTabPresenter$11 implements DialogInterface.OnClickListener {
    final MainTabPresenter this$0;

    final VersionInfo val$versionInfo;

    MainTabPresenter$11(MainTabPresenter presenter, VersionInfo versionInfo) {
        this.this$0 = presenter;
        this.val$versionInfo = versionInfo;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The download starts before the progress dialog exists; updateDownloadProgress drops any
        // update that arrives while progressBar is still null.
        DownloadApkService.startDownload(this.this$0.view.getContext(), this.val$versionInfo.packageUrl, true);
        this.this$0.dialog = new Dialog(this.this$0.view.getContext(), R.style.ysCommonDialog);
        this.this$0.dialog.setContentView(R.layout.dialog_app_update_notice);
        // Removing the decor padding and using WRAP_CONTENT sizes the window to the layout itself.
        this.this$0.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = this.this$0.dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.this$0.dialog.getWindow().setAttributes(params);
        this.this$0.progressBar = (ProgressBar) this.this$0.dialog.findViewById(R.id.pb_progressbar);
        // For a forced update the tip and the OK button are hidden, so the user cannot close the
        // dialog; it closes only when progress completes.
        if (this.val$versionInfo.isForceUpdate == 1) {
            this.this$0.dialog.findViewById(R.id.tvDownloadTip).setPadding(0, 0, 0, 0);
            this.this$0.dialog.findViewById(R.id.tvTip).setVisibility(View.GONE);
            this.this$0.dialog.findViewById(R.id.btnOk).setVisibility(View.GONE);
        }
        this.this$0.dialog.findViewById(R.id.btnOk).setOnClickListener(new MainTabPresenter$11$1(this));
        this.this$0.dialog.setOnDismissListener(new MainTabPresenter$11$2(this));
        // The dialog cannot be dismissed with back or by an outside touch.
        this.this$0.dialog.setCancelable(false);
        this.this$0.dialog.setCanceledOnTouchOutside(false);
        this.this$0.dialog.show();
    }
}
