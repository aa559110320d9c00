package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;

/**
 * 未检测到人脸
 */
public class FaceDialog extends Dialog {
    private OnComfirmListener onComfirmListener;

    public interface OnComfirmListener {
        void OnComfirm();
    }

    public FaceDialog(Context context) {
        super(context, R.style.dialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_confirm);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("未检测到人脸");
        ((TextView) findViewById(R.id.tvDialogMessage)).setText("请正对屏幕，确保光线充足后重新拍摄");
        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComfirmListener != null) {
                    onComfirmListener.OnComfirm();
                }
            }
        });
        findViewById(R.id.tvDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComfirmListener != null) {
                    onComfirmListener.OnComfirm();
                }
            }
        });
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }
}
