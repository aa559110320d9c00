package com.ys7.enterprise.wificonfig.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

/**
 * Shows only the help layout. No views are bound and no data is loaded.
 */
@Route(path = "/wificonfig/WifiHelpActivity")
public class WifiHelpActivity extends LinkingBaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_wifi_help_activity;
    }

    @Override
    protected void initData() {

    }
}
