package com.ys7.enterprise.videoapp.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.monitor.R;

/**
 * What to check when the phone has no network, with a way to the system network settings.
 */
@Route(path = "/ysAppVideo/NetworkHelpActivity")
public class NetworkHelpActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_activity_network_help;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btnNetworkSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
    }

    @Override
    protected void initData() {
    }
}
