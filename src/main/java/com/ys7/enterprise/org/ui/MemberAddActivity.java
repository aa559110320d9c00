package com.ys7.enterprise.org.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;

/**
 * Chooses how to add members to the department: by hand, from the address book or by invitation
 * QR code.
 */
@Route(path = "/org/MemberAddActivity")
public class MemberAddActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_FROM_ORG_INDEX")
    boolean isFromOrgIndex;
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean orgBean;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("添加成员");
        Button btnManual = findViewById(R.id.btnAction);
        btnManual.setVisibility(View.VISIBLE);
        btnManual.setText("手动添加");
        btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/MemberAddManualActivity")
                        .withLong("EXTRA_COMPANY_ID", companyId)
                        .withBoolean("EXTRA_FROM_ORG_INDEX", isFromOrgIndex)
                        .withInt("EXTRA_ORG_TYPE", orgType)
                        .withParcelable("EXTRA_ORG_BEAN", orgBean)
                        .navigation();
            }
        });
        Button btnContact = findViewById(R.id.btnAction2);
        btnContact.setVisibility(View.VISIBLE);
        btnContact.setText("从通讯录添加");
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/ContactListActivity")
                        .withLong("EXTRA_COMPANY_ID", companyId)
                        .withInt("EXTRA_ORG_TYPE", orgType)
                        .withParcelable("EXTRA_ORG_BEAN", orgBean)
                        .navigation();
            }
        });
        TextView tvQrcode = findViewById(R.id.tvContent);
        tvQrcode.setText("扫码邀请 >");
        tvQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/MemberAddQrcodeActivity")
                        .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                        .withBoolean("EXTRA_FROM_ORG_INDEX", isFromOrgIndex)
                        .withInt("EXTRA_ORG_TYPE", orgType)
                        .withParcelable("EXTRA_ORG_BEAN", orgBean)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }
}
