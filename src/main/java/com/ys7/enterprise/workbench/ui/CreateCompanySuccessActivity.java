/*
 * Confirmation screen opened after a company is created. On start it injects the created
 * CompanyBean passed by CreateCompanyActivity, records two preference flags and stores the bean in
 * CompanyCreateData. The confirm button opens the company detail page with that bean and a
 * creation flag; cancel just closes the screen.
 */
package com.ys7.enterprise.workbench.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.CompanyCreateData;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

@Route(path = "/workbench/CreateCompanySuccessActivity")
public class CreateCompanySuccessActivity extends YsBaseActivity {

    /**
     * Filled by ARouter.inject in initData from the extra that CreateCompanyActivity sets on
     * success.
     */
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;

    @BindView(R2.id.ysCancel)
    TextView ysCancel;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        SPUtil.put("create_company",true);
        SPUtil.put("comapny_workbench",false);
        // Stored after the flags are set, making the new company available through
        // CompanyCreateData.
        CompanyCreateData.put(companyBean);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The cancel button is made visible explicitly, so both choices are offered.
        ysCancel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both buttons close this screen; confirm first navigates to the company detail page.
     */
    @OnClick({R2.id.ysConfirm,R2.id.ysCancel})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.ysConfirm){
            ARouter.getInstance().build("/org/CompanyDetailActivity")
                    .withBoolean("create_company",true)
                    .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                    .navigation();
            finish();
        } else if(view.getId() == R.id.ysCancel){
            finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_create_company_success;
    }

}
