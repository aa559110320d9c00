package com.ys7.enterprise.workbench.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.workbench.R;

/**
 * Help and feedback: the self-help web page, or the feedback form.
 */
@Route(path = "/workbench/FeedBackActivity")
public class FeedBackActivity extends YsBaseActivity {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("帮助与反馈");
        ((TextView) findViewById(R.id.tvContent)).setText("遇到问题？可先查看自助服务，或向我们反馈。");
        Button btnHelp = findViewById(R.id.btnAction);
        btnHelp.setVisibility(View.VISIBLE);
        btnHelp.setText("自助服务");
        btnHelp.setOnClickListener(new FeedBackActivity$1(this));
        Button btnFeedback = findViewById(R.id.btnAction2);
        btnFeedback.setVisibility(View.VISIBLE);
        btnFeedback.setText("意见反馈");
        btnFeedback.setOnClickListener(new FeedBackActivity$2(this));
    }

    @Override
    protected void initData() {
    }
}
