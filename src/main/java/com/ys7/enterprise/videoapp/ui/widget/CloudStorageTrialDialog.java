package com.ys7.enterprise.videoapp.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.monitor.R;

/**
 * Tells that the free cloud-storage trial was given to the new device.
 */
public class CloudStorageTrialDialog {

    private final Context context;

    public CloudStorageTrialDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new EZDialog.Builder(context)
                .setTitle(R.string.ys_video_cloud_trial_title)
                .setMessage(R.string.ys_video_cloud_trial_message)
                .setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
