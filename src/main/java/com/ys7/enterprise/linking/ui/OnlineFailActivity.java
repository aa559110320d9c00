/*
 * Shown when a device fails to come online. newInstance packs the device details into Intent
 * extras, preOnCreate unpacks them into package-visible fields, and the two click listeners
 * created in initData read those fields. The screen subscribes to EventBus and closes itself as
 * soon as a HighRiskSuccessEvent arrives on the main thread.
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

public class OnlineFailActivity extends YsBaseActivity {
    /**
     * Package-visible so the reset-button listener can read these fields directly. They are set
     * only in preOnCreate.
     */
    String deviceSerial;
    String deviceCode;
    boolean onlySelectWifi;
    String deviceType;
    boolean fromInput;
    String appId;

    private Button btnReset;
    private TextView tvPhone;

    /**
     * Each extra key here must match the key read in preOnCreate. The last flag is stored under
     * isOnlySelectWifi and turns the reset button into a plain close.
     */
    public static void newInstance(Context context, String deviceSerial,
                                   String deviceCode, String deviceType, boolean fromInput, String appId, boolean isOnlySelectWifi) {
        Intent intent = new Intent(context, OnlineFailActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        intent.putExtra("isOnlySelectWifi", isOnlySelectWifi);
        context.startActivity(intent);
    }
    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        // With no Intent every field keeps its default, which is null for the strings and false
        // for the flags.
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            onlySelectWifi = getIntent().getBooleanExtra("isOnlySelectWifi", false);
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_online_fail;
    }

    @Override
    protected void initView() {
        btnReset = findViewById(R.id.btn_reset);
        tvPhone = findViewById(R.id.tv_phone);
    }

    @Override
    protected void initData() {
        // Uses btnReset and tvPhone found in initView, so a null view at this point would throw.
        btnReset.setOnClickListener(new OnlineFailActivity$1(this));

        tvPhone.setOnClickListener(new OnlineFailActivity$2(this));
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true registers this screen with EventBus, which onEvent needs in order to
        // receive anything.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighRiskSuccessEvent event) {
        // Any non-null event closes the screen, whatever it contains.
        if (event != null) {
            finish();
        }
    }
}
