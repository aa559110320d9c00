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
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.request.app.AddUserRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies to join the company whose invitation QR code was scanned.
 */
@Route(path = "/workbench/ApplyCompanyActivity")
public class ApplyCompanyActivity extends YsBaseActivity {
    @Autowired(name = "companyId")
    long companyId;
    @Autowired(name = "orgId")
    long orgId;
    @Autowired(name = "corpId")
    String corpId;
    @Autowired(name = "logoUrl")
    String logoUrl;
    @Autowired(name = "memberType")
    int memberType;
    @Autowired(name = "inviteUserId")
    long inviteUserId;
    @Autowired(name = "orgName")
    String orgName;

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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("申请加入");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("申请加入");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvContent.setText("邀请您加入：" + (orgName == null ? "" : orgName));
    }

    void apply() {
        AddUserRequest request = new AddUserRequest();
        request.companyId = companyId;
        request.orgId = orgId;
        request.memberType = memberType;
        request.inviteUserId = inviteUserId;
        showWaitingDialog();
        CompanyApi.addUser(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    EventBus.getDefault().post(new CompanyListRefreshEvent());
                    showToast("申请已提交");
                    finish();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }
}
