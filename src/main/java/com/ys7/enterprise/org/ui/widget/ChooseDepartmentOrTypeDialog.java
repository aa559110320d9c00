package com.ys7.enterprise.org.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether the department goes into the internal organisation or the external contacts.
 */
public class ChooseDepartmentOrTypeDialog {
    private final Context context;
    private final OnSelectOperateListener listener;

    public interface OnSelectOperateListener {
        void onFirstOptionSelected();

        void onSecondOptionSelected();

        void onCancel();
    }

    public ChooseDepartmentOrTypeDialog(Context context, OnSelectOperateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"内部组织", "外部联系人"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onFirstOptionSelected();
                        } else {
                            listener.onSecondOptionSelected();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                }).show();
    }
}
