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
 * Edits the company introduction; the text goes back as EXTRA_INTRODUCE.
 */
@Route(path = "/workbench/CompanyIntroductionActivity")
public class CompanyIntroductionActivity extends YsBaseActivity {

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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("企业简介");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        etInput.setVisibility(View.VISIBLE);
        etInput.setHint(R.string.ys_company_introduction_tip);
        etInput.setSingleLine(false);
        etInput.setMinLines(5);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("保存");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_INTRODUCE", etInput.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        String introduce = getIntent().getStringExtra("EXTRA_INTRODUCE");
        if (introduce != null) {
            etInput.setText(introduce);
        }
    }

}
