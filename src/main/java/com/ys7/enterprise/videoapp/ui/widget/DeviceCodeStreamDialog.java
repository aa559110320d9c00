package com.ys7.enterprise.videoapp.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ys7.enterprise.monitor.R;

/**
 * Lets the user pick the video encoding (H.264 or H.265); reports the picked label.
 */
public class DeviceCodeStreamDialog {

    private final Context context;
    private final OnSelectListener listener;

    public DeviceCodeStreamDialog(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        final String[] types = {context.getString(R.string.ys_code_stream_264), context.getString(R.string.ys_code_stream_265)};
        new AlertDialog.Builder(context)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onSelect(types[which]);
                    }
                })
                .setNegativeButton(R.string.ys_cancel, null)
                .show();
    }

    public interface OnSelectListener {
        void onSelect(String type);
    }
}
