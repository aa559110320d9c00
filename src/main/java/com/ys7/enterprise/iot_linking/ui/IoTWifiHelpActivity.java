/*
 * Static help screen for Wi-Fi configuration: toThis starts it from a given context, its layout is
 * ys_iot_wifi_help_activity, and both setup hooks are empty.
 */
package com.ys7.enterprise.iot_linking.ui;

import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.core.ui.BaseActivity;
import com.ys7.enterprise.iot_linking.R;

public class IoTWifiHelpActivity extends BaseActivity {

    public static void toThis(Context context) {
        context.startActivity(new Intent(context, IoTWifiHelpActivity.class));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iot_wifi_help_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
