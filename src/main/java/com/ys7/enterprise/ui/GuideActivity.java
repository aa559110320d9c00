package com.ys7.enterprise.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * Guide shown on first load; its button leaves it for login or the main tabs.
 */
@Route(path = "/mclient/GuideActivity")
public class GuideActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_guide;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btnEnter).setOnClickListener(new GuideActivity$1(this));
    }

    @Override
    protected void initData() {
    }
}
