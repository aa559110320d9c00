/*
 * Shows a reminder for a high-risk device before its offline check. newInstance packs the device
 * serial, code, type, fromInput flag and app id into the intent, and preOnCreate copies them into
 * fields. initView finds the views and attaches two click listeners. The selection row toggles a
 * checkbox that gates the next button, and next opens OfflineCheckActivity with the same values. A
 * HighRiskSuccessEvent on the main thread closes the screen.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ys7.enterprise.core.event.HighRiskSuccessEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.linking.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceOfflineRemindActivity extends YsBaseActivity {

    /**
     * Intent extra keys shared by newInstance and preOnCreate; both sides must use these same
     * constants.
     */
    public static final String HIGH_RISK_DEVICE_SERIAL = "high_risk_device_serial";
    public static final String HIGH_RISK_DEVICE_TYPE = "high_risk_device_type";
    public static final String HIGH_RISK_DEVICE_CODE = "high_risk_device_code";
    public static final String HIGH_RISK_DEVICE_FROM_INPUT = "high_risk_device_from_input";
    public static final String HIGH_RISK_APP_ID = "high_risk_app_id";

    /**
     * Package-visible so the listener classes can read and update them.
     */
    Button nextButton;
    private LinearLayout selectLayout;
    YsTextView checkBox;

    /**
     * Launch values, filled in preOnCreate and read by DeviceOfflineRemindActivity$1.
     */
    String deviceSerial;
    String deviceType;
    String deviceCode;
    boolean fromInput;
    String appId;

    /**
     * Callers pass deviceCode before deviceType, the same order in which
     * OfflineCheckActivity.newInstance later receives them from the next button.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, DeviceOfflineRemindActivity.class);
        intent.putExtra(HIGH_RISK_DEVICE_SERIAL, deviceSerial);
        intent.putExtra(HIGH_RISK_DEVICE_CODE, deviceCode);
        intent.putExtra(HIGH_RISK_DEVICE_TYPE, deviceType);
        intent.putExtra(HIGH_RISK_DEVICE_FROM_INPUT, fromInput);
        intent.putExtra(HIGH_RISK_APP_ID, appId);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        nextButton = findViewById(R.id.btn_next);
        selectLayout = findViewById(R.id.ll_select);
        checkBox = findViewById(R.id.checkBox);
        bindClickListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighRiskSuccessEvent event) {
        // Any non-null HighRiskSuccessEvent closes the screen, whatever device it concerns.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_device_offline_remind;
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        // Without an intent, every field keeps its default (null strings, fromInput false). A
        // missing boolean extra also falls back to false.
        if(getIntent() != null){
            this.deviceSerial = getIntent().getStringExtra(HIGH_RISK_DEVICE_SERIAL);
            this.deviceCode = getIntent().getStringExtra( HIGH_RISK_DEVICE_CODE);
            this.deviceType = getIntent().getStringExtra(HIGH_RISK_DEVICE_TYPE);
            this.fromInput = getIntent().getBooleanExtra(HIGH_RISK_DEVICE_FROM_INPUT, false);
            this.appId = getIntent().getStringExtra(HIGH_RISK_APP_ID);
        }
    }


    private void bindClickListeners() {
        // Next opens the offline check. Tapping the selection row toggles the checkbox and, with
        // it, the enabled state of next.
        nextButton.setOnClickListener(new DeviceOfflineRemindActivity$1(this));
        this.selectLayout.setOnClickListener(new DeviceOfflineRemindActivity$2(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
