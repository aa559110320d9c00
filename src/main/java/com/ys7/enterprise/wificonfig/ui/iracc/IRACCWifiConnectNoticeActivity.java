/*
 * Shows a fixed notice layout, opened from the no-Wi-Fi text in IRACCWifiConnectActivity; it loads
 * no data and wires no views.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;

public class IRACCWifiConnectNoticeActivity extends LinkingBaseActivity {


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_iracc_wifi_con_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
