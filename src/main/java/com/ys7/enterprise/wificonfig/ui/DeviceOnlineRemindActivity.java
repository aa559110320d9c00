/*
 * Shows a reminder screen in the device setup flow. newInstance passes the device serial, code,
 * type, input flag and app id as intent extras. preOnCreate reads them back into package-visible
 * fields, and initView binds the two click listeners, which read those fields and views straight
 * from the activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

public class DeviceOnlineRemindActivity extends LinkingBaseActivity {
    private LinearLayout selectLayout;
    YsTextView checkBox;
    Button nextButton;
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;

    /**
     * The extra keys here must match those read in preOnCreate exactly; a mismatch leaves the
     * string field null, or fromInput false, without any error.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, DeviceOnlineRemindActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_activity_device_online_remind;
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            // A missing flag defaults to false, and a missing string stays null; the next-button
            // listener passes these values on to OnlineCheckActivity as they are.
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected void initView() {
        nextButton = findViewById(R.id_2.btn_next);
        selectLayout = findViewById(R.id_2.ll_select);
        checkBox = findViewById(R.id_2.checkBox);
        // Binding must follow the findViewById lookups, since it calls setOnClickListener on
        // nextButton and selectLayout.
        bindClickListeners();
    }

    @Override
    protected void initData() {
    }

    private void bindClickListeners(){
        nextButton.setOnClickListener(new DeviceOnlineRemindActivity$1(this));
        selectLayout.setOnClickListener(new DeviceOnlineRemindActivity$2(this));
    }
}
