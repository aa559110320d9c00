/*
 * Shows a static Wi-Fi help screen: it only supplies its layout, and its view and data setup do
 * nothing.
 */
package com.ys7.enterprise.linking.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.linking.R;

@Route(path = "/linking/WifiHelpActivity")
public class WifiHelpActivity extends LinkingBaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_wifi_help_activity;
    }

    @Override
    protected void initData() {

    }
}
