package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ys7.enterprise.workbench.R;

/**
 * Asks the user to rate the app: rate, give feedback or cancel.
 */
public class AppraiseDialog extends Dialog {

    private OnComfirmListener onComfirmListener;

    public interface OnComfirmListener {
        void OnComfirm();

        void onCancel();

        void onFeedback();
    }

    public AppraiseDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_appraise);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComfirmListener != null) {
                    onComfirmListener.OnComfirm();
                }
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComfirmListener != null) {
                    onComfirmListener.onCancel();
                }
            }
        });
        findViewById(R.id.tvFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComfirmListener != null) {
                    onComfirmListener.onFeedback();
                }
            }
        });
    }
}
