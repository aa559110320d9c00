package com.ys7.enterprise.ui;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * Help centre opened from the mine tab: the common questions and the hotline.
 */
public class HelpActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_help;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
