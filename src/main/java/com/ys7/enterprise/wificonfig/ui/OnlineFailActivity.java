/*
 * Shows the failure page reached when a device does not come online, and holds the same device
 * serial, code, type, input flag and app id passed from the online check. preOnCreate reads those
 * extras, initView binds the views, and initData wires the reset button. That button forwards all
 * five values to the offline-reminder page.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

/**
 * 上线失败页面，点击重置按钮进入设备离线提醒页面
 */
public class OnlineFailActivity extends LinkingBaseActivity {

    private Button resetButton;
    private TextView phoneText;
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;

    /**
     * These keys must match the ones read in preOnCreate and the ones used by the other pages in
     * this flow.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, OnlineFailActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // resetButton must already be bound by initView, or this call throws.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // This page is not finished here, so going back from the reminder page returns to
                // it.
                DeviceOfflineRemindActivity.newInstance(OnlineFailActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
            }
        });
    }

    @Override
    protected void initView() {
        resetButton = findViewById(R.id.btn_reset);
        phoneText = findViewById(R.id.tv_phone);
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            // Defaults to false when the extra is missing.
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_activity_online_fail;
    }
}
