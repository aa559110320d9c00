package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.text.TextUtils;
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
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AppMsgListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.ui.adapter.PlainListAdapter;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppMessage;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgLargePicDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgLargePicHolder;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgNoPicHolder;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgNolPicDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgSmallPicDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.AppMsgSmallPicHolder;
import com.ys7.enterprise.workbench.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one app, as the server lists them (again each time the screen shows, so messages cleared in the
 * settings are gone): a row by the message's picture, which opens the app; the app itself or its message settings.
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
    YsBaseAdapter adapter;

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
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle(AppMsgNolPicDTO.class, R.layout.ys_workbench_item_app_msg_no_pic, AppMsgNoPicHolder.class));
            add(new YsDtoStyle(AppMsgSmallPicDTO.class, R.layout.ys_workbench_item_app_msg_small_pic, AppMsgSmallPicHolder.class));
            add(new YsDtoStyle(AppMsgLargePicDTO.class, R.layout.ys_workbench_item_app_msg_large_pic, AppMsgLargePicHolder.class));
        }});
        recyclerView.setAdapter(adapter);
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
        setStatusView(R.id.rvPlainList);
        statusView.config(new StatusViewBuilder.Builder().setEmptyip("暂无消息").showEmptyRetry(false).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    void loadMessages() {
        AppMsgListRequest request = new AppMsgListRequest();
        request.setAppId((int) appId);
        CompanyApi.getAppMsgList(request, new YsCallback<BaseResponse<List<AppMessage>>>() {
            @Override
            public void onNext(BaseResponse<List<AppMessage>> response) {
                if (!response.succeed()) {
                    showToast(response.msg);
                    return;
                }
                List<YsBaseDto> rows = new ArrayList<>();
                for (AppMessage message : response.data == null ? new ArrayList<AppMessage>() : response.data) {
                    // no picture: the text row; a picture with a title: the small picture; a picture alone: the large one
                    if (TextUtils.isEmpty(message.msgPicUrl)) {
                        rows.add(new AppMsgNolPicDTO(message));
                    } else if (!TextUtils.isEmpty(message.msgTitle)) {
                        rows.add(new AppMsgSmallPicDTO(message));
                    } else {
                        rows.add(new AppMsgLargePicDTO(message));
                    }
                }
                adapter.update(rows);
                if (rows.isEmpty()) {
                    showEmptyView();
                } else {
                    showContentView();
                }
            }
        });
    }
}
