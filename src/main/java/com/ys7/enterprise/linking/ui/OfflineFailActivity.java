/*
 * Screen shown when the offline check times out, offering a reset action and a phone contact.
 * Device details arrive as high_risk_ extras read in preOnCreate. They are kept in package-visible
 * fields for the two click listeners, and the reset listener forwards them to
 * DeviceOfflineRemindActivity. The screen closes itself when a HighRiskSuccessEvent arrives.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ys7.enterprise.core.event.HighRiskSuccessEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.linking.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineFailActivity extends YsBaseActivity {
    private Button resetButton;
    private TextView phoneText;
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;

    /**
     * Uses the same extras and keys as the check screens, so the details read in preOnCreate carry
     * through each step of the flow.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, OfflineFailActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Relies on initView having already set resetButton and phoneText; a null view here would
        // throw.
        resetButton.setOnClickListener(new OfflineFailActivity$1(this));
        phoneText.setOnClickListener(new OfflineFailActivity$2(this));
    }

    @Override
    protected void initView() {
        resetButton = findViewById(R.id.btn_reset);
        phoneText = findViewById(R.id.tv_phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighRiskSuccessEvent highRiskSuccessEvent) {
        // Any HighRiskSuccessEvent that is delivered closes this screen; the event's contents are
        // not inspected.
        if (highRiskSuccessEvent != null) {
            finish();
        }
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("high_risk_device_serial");
            deviceCode = intent.getStringExtra("high_risk_device_code");
            deviceType = intent.getStringExtra("high_risk_device_type");
            fromInput = intent.getBooleanExtra("high_risk_device_from_input", false);
            appId = intent.getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_offline_fail;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
