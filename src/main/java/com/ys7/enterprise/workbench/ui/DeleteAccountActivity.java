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
import com.ys7.enterprise.http.request.app.FeedbackRequest;

/**
 * Feedback form (EXTRA_FEEDBACK 1), also reached from the rating prompt; the text is sent with the reason and app id.
 */
@Route(path = "/workbench/DeleteAccountActivity")
public class DeleteAccountActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_FEEDBACK")
    int feedback;
    @Autowired(name = "EXTRA_REASON")
    String reason;
    @Autowired(name = "EXTRA_APPID")
    long appId;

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
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("意见反馈");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        etInput.setVisibility(View.VISIBLE);
        etInput.setHint("请描述您遇到的问题或建议");
        etInput.setSingleLine(false);
        etInput.setMinLines(5);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("提交");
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
        if (reason != null) {
            tvContent.setText(reason);
        }
    }

    void submit() {
        String content = etInput.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(content);
        request.setAppId(appId);
        showWaitingDialog();
        UserApi.submitFeedback(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    showToast("感谢您的反馈");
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
