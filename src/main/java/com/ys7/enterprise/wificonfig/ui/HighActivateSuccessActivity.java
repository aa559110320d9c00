/*
 * Shows a success screen whose confirm button leads on to device search. newInstance puts the
 * device serial, verify code, type, from-input flag and app id into Intent extras, and preOnCreate
 * reads them back into fields. initView then wires the button to HighActivateSuccessActivity$1,
 * which reads the package-private serial, code and type fields; the route it builds carries only
 * those three.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

public class HighActivateSuccessActivity extends LinkingBaseActivity {
	private Button confirmButton;
	/**
	 * Package-private so the click listener in this package can read them; each stays null if its
	 * extra is absent.
	 */
	String deviceSerial;
	String deviceCode;
	String deviceType;
	private boolean fromInput;
	private String appId;

	/**
	 * The extra keys written here must match the ones preOnCreate reads back.
	 */
	public static void newInstance(Context context, String deviceSerial,
								   String deviceCode, String deviceType, boolean fromInput, String appId) {
		Intent intent = new Intent(context, HighActivateSuccessActivity.class);
		intent.putExtra("high_risk_device_serial", deviceSerial);
		intent.putExtra("high_risk_device_code", deviceCode);
		intent.putExtra("high_risk_device_type", deviceType);
		intent.putExtra("high_risk_device_from_input", fromInput);
		intent.putExtra("high_risk_app_id", appId);
		context.startActivity(intent);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		confirmButton = findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new HighActivateSuccessActivity$1(this));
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
		return R.layout.ys_iracc_activity_high_activate_success;
	}

}
