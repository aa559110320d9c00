package com.ys7.enterprise.videoapp.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.monitor.R;

/**
 * Help of the video app: the common questions, with a way to the network help.
 */
@Route(path = "/ysAppVideo/HelpActivity")
public class HelpActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_activity_help;
    }

    @Override
    protected void initView() {
        findViewById(R.id.llNetworkHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ysAppVideo/NetworkHelpActivity").navigation();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
