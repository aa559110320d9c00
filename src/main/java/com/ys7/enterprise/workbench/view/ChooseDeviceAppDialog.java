package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * 使用设备应用添加设备
 */
public class ChooseDeviceAppDialog extends Dialog {
    private final AppDataBean appData;
    private OnComfirmListener onComfirmListener;

    public interface OnComfirmListener {
        void OnComfirm();
    }

    public ChooseDeviceAppDialog(Context context, AppDataBean appData) {
        super(context, R.style.dialog);
        this.appData = appData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_confirm);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("使用设备应用添加设备");
        ((TextView) findViewById(R.id.tvDialogMessage)).setText(appData == null ? "" : "将使用“" + appData.appName + "”添加该设备");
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
