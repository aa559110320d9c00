package com.ys7.enterprise.org.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirms removing the named department.
 */
public class RemoveDepartmentDialog {
    private final Context context;
    private final String name;
    private final OnRemoveListener listener;

    public interface OnRemoveListener {
        void onConfirm();
    }

    public RemoveDepartmentDialog(Context context, String name, OnRemoveListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage("确定删除部门“" + name + "”吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                }).show();
    }
}
