package com.ys7.enterprise.hybird.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.router.HybridNavigator;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.hybird.ui.YsHybridFragment;

/**
 * Provider /hybrid/service: hands other modules a new web container fragment.
 */
@Route(path = HybridNavigator.SERVICE)
public class HybridServiceImpl implements HybridNavigator.HybridService {

    @Override
    public void init(Context context) {

    }

    @Override
    public YsBaseFragment getHybridFragment() {
        return new YsHybridFragment();
    }
}
