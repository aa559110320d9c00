/*
 * Failure screen reached when the offline check times out or is skipped; its reset button leads to
 * DeviceOfflineRemindActivity. newInstance packs the device values into extras, and preOnCreate
 * unpacks them into package-private fields. initView finds the views, and initData attaches the
 * listener that reads those fields.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

public class OfflineFailActivity extends LinkingBaseActivity {
	private Button resetButton;
	private TextView phoneText;
	String deviceSerial;
	String deviceCode;
	String deviceType;
	boolean fromInput;
	String appId;

	/**
	 * The extra keys written here must match the ones preOnCreate reads back.
	 */
	public static void newInstance(Context context, String deviceSerial,
								   String deviceCode, String deviceType, boolean fromInput, String appId) {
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
		// Needs resetButton to be set by initView already, otherwise this call throws
		// NullPointerException.
		resetButton.setOnClickListener(new OfflineFailActivity$1(this));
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
			// Falls back to false when the extra is missing.
			fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
			appId = getIntent().getStringExtra("high_risk_app_id");
		}
	}

	@Override
	protected int provideLayoutId() {
		return R.layout.ys_iracc_activity_offline_fail;
	}

}
