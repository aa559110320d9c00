package com.ys7.enterprise.videoapp.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.http.response.app.ServiceRemind;
import com.ys7.enterprise.monitor.R;

import java.util.List;

/**
 * Tells how many of the company's services are about to expire.
 */
public class ServiceExpiredDialog {

    private final Context context;

    public ServiceExpiredDialog(Context context) {
        this.context = context;
    }

    public void show(List<ServiceRemind> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        new EZDialog.Builder(context)
                .setTitle(R.string.ys_video_service_expired_title)
                .setMessage(context.getString(R.string.ys_video_service_expired_message, list.size()))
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
