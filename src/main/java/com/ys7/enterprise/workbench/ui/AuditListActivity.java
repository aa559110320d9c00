package com.ys7.enterprise.workbench.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.AuditBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.request.app.InviteListRequest;
import com.ys7.enterprise.workbench.ui.adapter.message.AuditHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Applications to join the company, one AuditHolder row each: it approves or refuses and posts OperaSucceedEvent.
 */
@Route(path = "/workbench/AuditListActivity")
public class AuditListActivity extends YsBaseActivity {
    YsBaseAdapter adapter;

    TextView tvContent;
    RecyclerView recyclerView;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("成员审核");
        tvContent = findViewById(R.id.tvContent);
        recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YsBaseAdapter(this, Collections.singletonList(
                new YsDtoStyle(YsBaseDto.class, R.layout.ys_workbench_item_msg_audit, AuditHolder.class)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    void load() {
        InviteListRequest request = new InviteListRequest();
        request.setPageNo(1);
        request.setPageSize(100);
        request.setApplyStatus("-1");
        showWaitingDialog();
        CompanyApi.getAuditList(request, new YsCallback<BaseResponse<List<AuditBean>>>() {
            @Override
            public void onNext(BaseResponse<List<AuditBean>> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    List<YsBaseDto> rows = new ArrayList<>();
                    for (AuditBean bean : response.data == null ? Collections.<AuditBean>emptyList() : response.data) {
                        rows.add(new YsBaseDto<>(bean));
                    }
                    adapter.update(rows);
                    tvContent.setText(rows.isEmpty() ? "暂无审核消息" : "");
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
