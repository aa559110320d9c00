/*
 * Success screen of the high-risk activation flow. newInstance writes the device serial, code,
 * type, from-input flag, app id and an onlySelectWifi flag as intent extras, and preOnCreate
 * restores them into fields. initView attaches the confirm listener, which chooses from those
 * fields between just closing and navigating on to device search.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.linking.R;

/**
 * <p>Description: 高危激活成功提示页 </p>
 */

public class HighActivateSuccessActivity extends YsBaseActivity {

    private Button btnConfirm;
    /**
     * Package-visible so HighActivateSuccessActivity$1 can read it. fromInput is kept private and
     * the confirm listener does not use it.
     */
    String deviceSerial;
    String deviceCode;
    String deviceType;
    private boolean fromInput;
    String appId;
    boolean onlySelectWifi;

    public static void newInstance(Context context, String serial, String code,
                                   String type, boolean fromInput,
                                   String appId, boolean onlySelectWifi) {
        Intent intent = new Intent(context, HighActivateSuccessActivity.class);
        intent.putExtra("high_risk_device_serial", serial);
        intent.putExtra("high_risk_device_code", code);
        intent.putExtra("high_risk_device_type", type);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        // This key must match the one preOnCreate reads, which defaults to false when the extra is
        // absent.
        intent.putExtra("isOnlySelectWifi", onlySelectWifi);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_high_activate_success;
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        // With no extras at all, the strings stay null and both flags stay false, so the confirm
        // listener takes the event-and-navigate path.
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
            onlySelectWifi = getIntent().getBooleanExtra("isOnlySelectWifi", false);
        }
    }

    @Override
    protected void initView() {
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new HighActivateSuccessActivity$1(this));
    }

    @Override
    protected void initData() {

    }
}
