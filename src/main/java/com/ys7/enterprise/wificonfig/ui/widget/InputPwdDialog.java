package com.ys7.enterprise.wificonfig.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.ys7.enterprise.wificonfig.R;

/**
 * Asks for the password of the chosen Wi-Fi; confirm hands the text to the listener and closes.
 */
public class InputPwdDialog extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick(String pwd);
    }

    private OnButtonClickListener onButtonClickListener;

    public InputPwdDialog(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_iracc_dialog_input_pwd);
        final EditText etPassword = findViewById(R.id.etWifiPassword);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClick(etPassword.getText().toString());
            }
        });
    }
}
