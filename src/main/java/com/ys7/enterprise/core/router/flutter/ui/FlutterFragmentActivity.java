/*
 * Hosts a Flutter page as a FlutterFragment inside an ordinary app activity opened through the
 * ARouter path "/flutter/fragment". initView injects the route path and JSON data extras, then
 * adds a fragment running a new engine. The initial route joins the two extras with "?", so
 * "/home" and "{"a":1}" give "/home?{"a":1}". Because this activity is a
 * FlutterEngineConfigurator, the fragment hands its engine to configureFlutterEngine.
 */
package com.ys7.enterprise.core.router.flutter.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.router.flutter.plugins.PluginManager;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.LG;

import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * 以Fragment方式承载Flutter页面
 */
@Deprecated
@Route(path = "/flutter/fragment")
public class FlutterFragmentActivity extends YsBaseActivity implements FlutterEngineConfigurator {
    private final static String TAG="FlutterFragmentActivity";

    /**
     * Autowired fields are non-private so that ARouter can assign them during inject.
     */
    @Autowired(name = "EXTRA_ROUTE_PATH")
    String mRoutePath;

    @Autowired(name = "EXTRA_DATA")
    String mJsonData;

    @Override
    protected void initView() {
        // Injection has to run before mRoutePath and mJsonData are read below, or both stay null.
        ARouter.getInstance().inject(this);
        // After recreation the fragment manager restores the existing fragment into the container,
        // so a second one is not added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        if (!TextUtils.isEmpty(mRoutePath)) {
            FlutterFragment fragment = FlutterFragment.withNewEngine().initialRoute(mRoutePath + "?" + mJsonData).build();
            // Plugins are registered on the fragment's engine in configureFlutterEngine once the
            // fragment is attached.
                    getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } else {
            LG.e(TAG,"跳转Flutter的路由为空");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_flutter_bridge;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        PluginManager.register(flutterEngine);
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }


}
