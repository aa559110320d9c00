package com.ys7.enterprise.workbench.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.AppManagerSettingRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.workbench.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Settings of one app of the company: who may use it. The scope is picked on the org picker,
 * which saves it itself and posts AppManagerSettingRefreshEvent.
 */
@Route(path = "/workbench/AppManagerSettingActivity")
public class AppManagerSettingActivity extends YsBaseActivity {
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;

    TextView tvContent;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("应用设置");
        tvContent = findViewById(R.id.tvContent);
        Button btnAction = findViewById(R.id.btnAction);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("设置可见范围");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseScope();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        showApp("");
    }

    void showApp(String tip) {
        if (appDataBean != null) {
            tvContent.setText(appDataBean.appName + (appDataBean.isOpenApp == 1 ? "（已启用）" : "（已停用）") + tip);
        }
    }

    void chooseScope() {
        if (appDataBean == null || companyBean == null) {
            return;
        }
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.companyId = companyBean.companyId;
        scope.appId = appDataBean.appId;
        scope.chooseType = AppauthScopeBean.CHOOSE_TYPE_MULTI;
        scope.chooseForm = 3;
        scope.orgIds = new ArrayList<>();
        scope.userIds = new ArrayList<>();
        scope.orgData = new ArrayList<>();
        scope.userData = new ArrayList<>();
        ARouter.getInstance().build("/org/ChooseOrgActivity")
                .withParcelable("EXTRA_AUTH_SCOPE", scope)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScopeSaved(AppManagerSettingRefreshEvent event) {
        showApp("\n可见范围已更新");
    }
}
