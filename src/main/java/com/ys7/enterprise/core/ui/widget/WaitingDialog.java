package com.ys7.enterprise.core.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One waiting (progress) dialog per activity: showing again only updates the message.
 */
public class WaitingDialog extends Dialog {
    private static final Map<Activity, WaitingDialog> DIALOGS = new HashMap<>();

    private final TextView tvMessage;

    private WaitingDialog(Activity activity) {
        super(activity, R.style.ysCommonDialog);
        setContentView(R.layout.ys_dialog_waiting);
        tvMessage = findViewById(R.id.tvWaitingMessage);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void cancel() {
        DIALOGS.values().remove(this);
        super.cancel();
    }

    private void setMessage(String msg) {
        tvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tvMessage.setText(msg);
    }

    public static void showWaitingDialog(Activity activity) {
        showWaitingDialog(activity, null, true);
    }

    public static void showWaitingDialog(final Activity activity, final String msg, final boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Callers show and dismiss it from worker threads too (the device callbacks): the dialog lives on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> showWaitingDialog(activity, msg, cancelable));
            return;
        }
        WaitingDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new WaitingDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissWaitingDialog(final Activity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> dismissWaitingDialog(activity));
            return;
        }
        WaitingDialog dialog = DIALOGS.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
