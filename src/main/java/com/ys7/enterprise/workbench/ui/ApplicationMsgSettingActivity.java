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
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.request.app.AppMsgListRequest;

/**
 * Message settings of one app: clears its messages.
 */
@Route(path = "/workbench/ApplicationMsgSettingActivity")
public class ApplicationMsgSettingActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_APPID")
    long appId;
    @Autowired(name = "EXTRA_ISFREE")
    int isFree;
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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("消息设置");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("清空消息");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessages();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvContent.setText(appName == null ? "" : appName);
    }

    void clearMessages() {
        AppMsgListRequest request = new AppMsgListRequest();
        request.setAppId((int) appId);
        showWaitingDialog();
        CompanyApi.deleteAppMsg(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                showToast(response.succeed() ? "已清空" : response.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }
}
