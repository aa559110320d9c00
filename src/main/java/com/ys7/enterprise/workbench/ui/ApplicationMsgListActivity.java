package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.ui.adapter.PlainListAdapter;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.utils.AppHelper;

/**
 * Messages of one app: opens the app or its message settings.
 */
@Route(path = "/workbench/ApplicationMsgListActivity")
public class ApplicationMsgListActivity extends YsBaseActivity {
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    @Autowired(name = "EXTRA_APPID")
    long appId;
    @Autowired(name = "EXTRA_ISFREE")
    int isFree;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_APPNAME")
    String appName;

    TextView tvContent;
    EditText etInput;
    Button btnAction;
    Button btnAction2;
    RecyclerView recyclerView;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("应用消息");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("打开应用");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appDataBean != null) {
                    new AppHelper().handleAppClick(appDataBean, ApplicationMsgListActivity.this);
                }
            }
        });
        btnAction2.setVisibility(View.VISIBLE);
        btnAction2.setText("消息设置");
        btnAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/workbench/ApplicationMsgSettingActivity")
                        .withLong("EXTRA_APPID", appId)
                        .withInt("EXTRA_ISFREE", isFree)
                        .withString("EXTRA_APPNAME", appName)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvContent.setText(appName == null ? "" : appName);
    }

}
