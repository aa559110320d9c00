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

/**
 * Tells that the real-name certification is checked by SMS and goes on to it.
 */
@Route(path = "/workbench/MessageAuthenticationActivity")
public class MessageAuthenticationActivity extends YsBaseActivity {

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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("短信认证");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        tvContent.setText("将向您的手机发送验证码以完成认证。");
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("下一步");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/workbench/NameAuthenticationActivity").navigation();
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

    }

}
