package com.ys7.enterprise.core.router.flutter.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.router.flutter.plugins.PluginManager;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * 以 FlutterActivity 方式承载 Flutter 页面
 */
@Route(path = "/flutter/view")
public class FlutterViewActivity extends BaseFlutterActivity {

    @Autowired(name = "EXTRA_ROUTE_PATH")
    String mRoutePath;

    @Autowired(name = "EXTRA_DATA")
    String mJsonData;

    @Override
    public String getInitialRoute() {
        String routePath = getIntent().getStringExtra("EXTRA_ROUTE_PATH");
        if (TextUtils.isEmpty(routePath)) {
            return super.getInitialRoute();
        }
        return routePath + "?" + getIntent().getStringExtra("EXTRA_DATA");
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        PluginManager.register(flutterEngine);
    }

    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
    }
}
