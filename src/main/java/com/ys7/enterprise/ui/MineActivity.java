package com.ys7.enterprise.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.ui.fragment.PlatformMineFragment;

/**
 * The mine page on its own screen: hosts PlatformMineFragment.
 */
@Route(path = "/mclient/MineActivity")
public class MineActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_mine;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, new PlatformMineFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
    }
}
