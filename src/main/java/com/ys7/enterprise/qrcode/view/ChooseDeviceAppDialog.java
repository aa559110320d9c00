package com.ys7.enterprise.qrcode.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.qrcode.R;

/**
 * Asks whether the scanned device goes into the given workbench app; confirm calls the listener, cancel closes.
 */
public class ChooseDeviceAppDialog extends Dialog {

    public interface OnComfirmListener {
        void OnComfirm();
    }

    private final AppDataBean appData;
    private OnComfirmListener onComfirmListener;

    public ChooseDeviceAppDialog(Context context, AppDataBean appData) {
        super(context);
        this.appData = appData;
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_choose_device_app);
        TextView tvAppName = findViewById(R.id.tvAppName);
        ImageView ivAppLogo = findViewById(R.id.ivAppLogo);
        if (appData != null) {
            tvAppName.setText(appData.appName);
            Glide.with(getContext()).load(appData.appLogo).placeholder(R.drawable.ys_workbench_app_default_logo).into(ivAppLogo);
        }
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            if (onComfirmListener != null) {
                onComfirmListener.OnComfirm();
            }
        });
    }
}
