package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.response.workbench.RealnameCertBean;

/**
 * Starts the real-name certification of the user.
 */
@Route(path = "/workbench/NameAuthenticationActivity")
public class NameAuthenticationActivity extends YsBaseActivity {

    TextView tvContent;
    EditText etInput;
    Button btnAction;
    Button btnAction2;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("实名认证");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        tvContent.setText("为保障账号安全，请完成实名认证。");
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("开始认证");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

    }

    void start() {
        showWaitingDialog();
        UserApi.realnameCertStart(new YsCallback<BaseResponse<RealnameCertBean>>() {
            @Override
            public void onNext(BaseResponse<RealnameCertBean> response) {
                dismissWaitingDialog();
                showToast(response.succeed() ? "已提交实名认证" : response.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }
}
