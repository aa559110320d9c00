/*
 * Reminder screen shown for a high-risk offline device before the offline check. newInstance packs
 * the device serial, code, type, input flag and app id into intent extras. preOnCreate reads them
 * back into package-private fields, which the next-button listener forwards. initView finds the
 * next button, agreement row and checkbox and binds the two listeners; initData does nothing.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

/**
 * 设备高风险离线提醒页
 */

public class DeviceOfflineRemindActivity extends LinkingBaseActivity {
	/**
	 * Extra keys shared by newInstance and preOnCreate; renaming one requires the same change on
	 * both the writing and the reading side.
	 */
	public static final String HIGH_RISK_DEVICE_SERIAL = "high_risk_device_serial";
	public static final String HIGH_RISK_DEVICE_CODE = "high_risk_device_code";
	public static final String HIGH_RISK_DEVICE_TYPE = "high_risk_device_type";
	public static final String HIGH_RISK_DEVICE_FROM_INPUT = "high_risk_device_from_input";
	public static final String HIGH_RISK_APP_ID = "high_risk_app_id";

	String deviceSerial;
	String deviceCode;
	String deviceType;
	boolean fromInput;
	String appId;

	/**
	 * Each argument goes into its own extra; inputSerial is stored under the FROM_INPUT key and
	 * read back into fromInput.
	 */
	public static void newInstance(Context context, String serial, String code, String type, boolean inputSerial, String appId) {
		Intent intent = new Intent(context, DeviceOfflineRemindActivity.class);
		intent.putExtra(HIGH_RISK_DEVICE_SERIAL, serial);
		intent.putExtra(HIGH_RISK_DEVICE_CODE, code);
		intent.putExtra(HIGH_RISK_DEVICE_TYPE, type);
		intent.putExtra(HIGH_RISK_DEVICE_FROM_INPUT, inputSerial);
		intent.putExtra(HIGH_RISK_APP_ID, appId);
		context.startActivity(intent);
	}

	Button nextButton;
	private LinearLayout selectLayout;
	YsTextView agreeCheckBox;

	@Override
	protected void preOnCreate() {
		super.preOnCreate();
		// Missing extras leave the string fields null and fromInput false, which is the default
		// passed to getBooleanExtra.
		if (getIntent() != null){
			deviceSerial = getIntent().getStringExtra(HIGH_RISK_DEVICE_SERIAL);
			deviceCode = getIntent().getStringExtra(HIGH_RISK_DEVICE_CODE);
			deviceType = getIntent().getStringExtra(HIGH_RISK_DEVICE_TYPE);
			fromInput = getIntent().getBooleanExtra(HIGH_RISK_DEVICE_FROM_INPUT, false);
			appId = getIntent().getStringExtra(HIGH_RISK_APP_ID);
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		nextButton = findViewById(R.id.btn_next);
		selectLayout = findViewById(R.id.ll_select);
		agreeCheckBox = findViewById(R.id.checkBox);

		bindClickListeners();
	}


	@Override
	protected int provideLayoutId() {
		return R.layout.ys_iracc_activity_device_offline_remind;
	}

	private void bindClickListeners() {
		nextButton.setOnClickListener(new DeviceOfflineRemindActivity$1(this));

		selectLayout.setOnClickListener(new DeviceOfflineRemindActivity$2(this));
	}
}
