package com.ys7.enterprise.org.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddMemberManualRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.bean.ContactBean;
import com.ys7.enterprise.org.event.MemberAddEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a member by name and mobile to the department; MemberAddEvent tells the lists.
 */
@Route(path = "/org/MemberAddManualActivity")
public class MemberAddManualActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_FROM_ORG_INDEX")
    boolean isFromOrgIndex;
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean orgBean;

    EditText etName;
    EditText etMobile;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("手动添加");
        etName = findViewById(R.id.etInput);
        etName.setVisibility(View.VISIBLE);
        etName.setHint("姓名");
        etMobile = findViewById(R.id.etInput2);
        etMobile.setVisibility(View.VISIBLE);
        etMobile.setHint("手机号");
        etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        Button btnAction = findViewById(R.id.btnAction);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("保存");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

    }

    void submit() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
            showToast("请填写姓名和手机号");
            return;
        }
        AddMemberManualRequest request = new AddMemberManualRequest();
        request.setCompanyId(companyId);
        request.setOrgId(orgBean == null ? 0 : orgBean.id);
        request.setOrgType(orgType);
        request.setUserName(name);
        request.setMobile(mobile);
        showWaitingDialog();
        OrganizationApi.addMemberManual(request, new YsCallback<BaseResponse<OrgMemberBean>>() {
            @Override
            public void onNext(BaseResponse<OrgMemberBean> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    EventBus.getDefault().post(new MemberAddEvent(response.data));
                    showToast("添加成功");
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
