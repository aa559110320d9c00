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
import com.ys7.enterprise.http.request.app.AuditOperaRequest;
import com.ys7.enterprise.http.request.app.InviteListRequest;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageListResponse;
import com.ys7.enterprise.workbench.event.OperaSucceedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Applications to join the company: each can be approved or refused; OperaSucceedEvent tells the message entry.
 */
@Route(path = "/workbench/AuditListActivity")
public class AuditListActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;

    PlainListAdapter<InviteMessageBean> adapter;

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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("成员审核");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlainListAdapter<>(new PlainListAdapter.Binder<InviteMessageBean>() {
            @Override
            public String text(InviteMessageBean item) {
                return item.userName + " 申请加入 " + item.companyName + (item.orgName == null ? "" : " " + item.orgName);
            }

            @Override
            public String action(InviteMessageBean item) {
                return item.applyStatus == 0 ? getString(R.string.ys_workbench_message_audit_accept) : getString(R.string.ys_workbench_message_audit_done);
            }

            @Override
            public String action2(InviteMessageBean item) {
                return item.applyStatus == 0 ? getString(R.string.ys_workbench_message_audit_refuse) : null;
            }

            @Override
            public void onAction(InviteMessageBean item, int which) {
                if (which >= 0 && item.applyStatus == 0) {
                    audit(item, which == 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        load();
    }

    void load() {
        InviteListRequest request = new InviteListRequest();
        request.setPageNo(1);
        request.setPageSize(100);
        request.setApplyStatus("-1");
        showWaitingDialog();
        CompanyApi.getInviteList(request, new YsCallback<InviteMessageListResponse>() {
            @Override
            public void onNext(InviteMessageListResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    adapter.update(response.data);
                    tvContent.setText(response.data == null || response.data.isEmpty() ? "暂无审核消息" : "");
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

    void audit(InviteMessageBean item, boolean accept) {
        AuditOperaRequest request = new AuditOperaRequest();
        request.setId(item.id);
        request.setCompanyId(companyId);
        request.setApplyStatus(accept ? 5 : 4);
        showWaitingDialog();
        CompanyApi.auditOpera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    EventBus.getDefault().post(new OperaSucceedEvent());
                    load();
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
