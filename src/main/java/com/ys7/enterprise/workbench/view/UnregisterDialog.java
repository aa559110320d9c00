package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;

/**
 * 注销账号
 */
public class UnregisterDialog extends Dialog {
    private final OnSelectListener listener;

    /** 1: cancel, 2: go on to the verification code */
    public interface OnSelectListener {
        void onSelect(int select);
    }

    public UnregisterDialog(Context context, OnSelectListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_confirm);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("注销账号");
        ((TextView) findViewById(R.id.tvDialogMessage)).setText("注销后账号数据将无法恢复，确定继续吗？");
        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(1);
                }
            }
        });
        findViewById(R.id.tvDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(2);
                }
            }
        });
    }

}
