package com.ys7.enterprise.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.R;

/**
 * Asks the user to accept an app's disclaimer. Confirm calls the listener (which closes the dialog once
 * the acceptance is stored); cancel closes it.
 */
public class DisclaimerDialog extends Dialog {
    private OnComfirmListener listener;

    public DisclaimerDialog(Context context) {
        super(context, R.style.ysCommonDialog);
        setContentView(R.layout.ys_dialog_disclaimer);
        findViewById(R.id.tvDisclaimerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvDisclaimerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnComfirm(null);
                }
            }
        });
    }

    public void setOnComfirmListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnComfirmListener {
        void OnComfirm(String code);
    }
}
