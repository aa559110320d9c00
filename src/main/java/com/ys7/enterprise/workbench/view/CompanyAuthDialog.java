package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;

/**
 * 企业认证
 */
public class CompanyAuthDialog extends Dialog {
    private OnComfirmListener onComfirmListener;

    public interface OnComfirmListener {
        void OnComfirm();
    }

    public CompanyAuthDialog(Context context) {
        super(context, R.style.dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_confirm);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("企业认证");
        ((TextView) findViewById(R.id.tvDialogMessage)).setText("完成企业认证后可使用更多功能，是否前往认证？");
        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
