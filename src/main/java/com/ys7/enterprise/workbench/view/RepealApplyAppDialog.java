package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;

/**
 * 撤销审核
 */
public class RepealApplyAppDialog extends Dialog {
    private final OnSelectTypeListener listener;

    public interface OnSelectTypeListener {
        void onConfirm();
    }

    public RepealApplyAppDialog(Context context, OnSelectTypeListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_confirm);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("撤销审核");
        ((TextView) findViewById(R.id.tvDialogMessage)).setText("撤销后需重新提交认证资料，确定撤销吗？");
        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

}
