package com.ys7.enterprise.linking.ui.other;

import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

/**
 * Tells the user to activate the device from its local web page, then opens the password screen with the same device.
 */
public class PressAuthLoaclWebActivity extends LinkingBaseActivity {
    private DeviceConfigInfo deviceConfigInfo;

    public static void open(Context context, DeviceConfigInfo deviceConfigInfo) {
        Intent intent = new Intent(context, PressAuthLoaclWebActivity.class);
        intent.putExtra("deviceConfigInfo", deviceConfigInfo);
        context.startActivity(intent);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_press_auth_local_web;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            PressAuthPwdActivity.open(this, deviceConfigInfo);
            finish();
        });
    }

    @Override
    protected void initData() {
        deviceConfigInfo = getIntent().getParcelableExtra("deviceConfigInfo");
    }
}
