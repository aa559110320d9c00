package com.ys7.enterprise.org.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.RemoveMemberRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.event.MemberRemoveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A member of an external company: name, mobile, department and post; managers (user type 0/1) may remove the member.
 */
@Route(path = "/org/ExternalMemberDetailActivity")
public class ExternalMemberDetailActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_MEMBER_BEAN")
    OrgMemberBean memberBean;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean orgBean;
    @Autowired(name = "EXTRA_USER_TYPE")
    int type;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("成员详情");
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (memberBean == null) {
            finish();
            return;
        }
        StringBuilder info = new StringBuilder();
        info.append("姓名：").append(memberBean.userName);
        info.append("\n手机号：").append(memberBean.isHideMobile == 1 || TextUtils.isEmpty(memberBean.mobile) ? "******" : memberBean.mobile);
        info.append("\n部门：").append(orgBean != null ? orgBean.name : (memberBean.orgName == null ? "" : memberBean.orgName));
        info.append("\n职位：").append(memberBean.post == null ? "" : memberBean.post);
        ((TextView) findViewById(R.id.tvContent)).setText(info);
        if (type == 0 || type == 1) {
            Button btnAction = findViewById(R.id.btnAction);
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("移除成员");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmRemove();
                }
            });
        }
    }

    void confirmRemove() {
        new AlertDialog.Builder(this).setMessage("确定将该成员移出企业吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeMember();
                    }
                }).show();
    }

    void removeMember() {
        RemoveMemberRequest request = new RemoveMemberRequest();
        request.setCompanyId(companyId);
        request.setId(memberBean.id);
        showWaitingDialog();
        OrganizationApi.removeMemberInfo(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    EventBus.getDefault().post(new MemberRemoveEvent(memberBean));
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
