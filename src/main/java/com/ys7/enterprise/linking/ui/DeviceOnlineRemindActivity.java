/*
 * Reminder screen that leads into the online check. newInstance packs the device serial, code,
 * type, from-input flag and app id into intent extras, and preOnCreate reads them back into
 * package-visible fields. initView binds the next button and the select row to their listener
 * classes, which read those fields and views directly. Because registerEventBus returns true, a
 * HighRiskSuccessEvent delivered on the main thread closes the screen.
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

public class DeviceOnlineRemindActivity extends YsBaseActivity {


    /**
     * Package-visible, like checkBox and the device fields, because the listener classes in this
     * package read and change them directly.
     */
    Button btnNext;
    private LinearLayout llSelect;
    YsTextView checkBox;

    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;

    /**
     * These extra keys must match the ones preOnCreate reads; HighActivateSuccessActivity uses the
     * same high_risk_ keys.
     */
    public static void newInstance(Context context, String serial, String code,
                                   String type, boolean fromInput, String appId) {
        Intent intent = new Intent(context, DeviceOnlineRemindActivity.class);
        intent.putExtra("high_risk_device_serial", serial);
        intent.putExtra("high_risk_device_code", code);
        intent.putExtra("high_risk_device_type", type);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_device_online_remind;
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        // When an extra is absent, its string field stays null and fromInput stays false.
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected void initView() {
        btnNext = findViewById(R.id.btn_next);
        llSelect = findViewById(R.id.ll_select);
        checkBox = findViewById(R.id.checkBox);
        bindClickListeners();
    }

    private void bindClickListeners() {
        btnNext.setOnClickListener(new DeviceOnlineRemindActivity$1(this));

        llSelect.setOnClickListener(new DeviceOnlineRemindActivity$2(this));
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Any non-null HighRiskSuccessEvent closes this screen; the confirm listener of
     * HighActivateSuccessActivity posts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighRiskSuccessEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void initData() {

    }
}
