package com.ys7.enterprise.videoapp.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.monitor.R;

/**
 * Asks before message push is turned off. Not cancelable: one of the two buttons answers.
 */
public class ClosePushDialog {

    private final Context context;
    private final OnSelectListener listener;

    public ClosePushDialog(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new EZDialog.Builder(context)
                .setTitle(R.string.ys_video_close_push_title)
                .setMessage(R.string.ys_video_close_push_message)
                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                })
                .setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public interface OnSelectListener {
        void onCancel();

        void onConfirm();
    }
}
