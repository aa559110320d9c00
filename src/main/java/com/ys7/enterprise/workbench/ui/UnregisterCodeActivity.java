package com.ys7.enterprise.workbench.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Account deletion, second step: an SMS code is sent to the account's phone and the deletion is
 * confirmed with it; the account is then logged out.
 */
public class UnregisterCodeActivity extends YsBaseActivity {
    EditText etCode;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("注销账号");
        ((TextView) findViewById(R.id.tvContent)).setText("验证码将发送至账号绑定的手机");
        etCode = findViewById(R.id.etInput);
        etCode.setVisibility(View.VISIBLE);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button btnSend = findViewById(R.id.btnAction2);
        btnSend.setVisibility(View.VISIBLE);
        btnSend.setText("获取验证码");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        Button btnConfirm = findViewById(R.id.btnAction);
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText("确认注销");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unregister();
            }
        });
    }

    @Override
    protected void initData() {
    }

    void sendCode() {
        showWaitingDialog();
        UserApi.unregisterSendCodeSaas(new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                showToast(response.succeed() ? "验证码已发送" : response.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }

    void unregister() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        showWaitingDialog();
        UserApi.unregisterSaas(code, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    EventBus.getDefault().post(new TokenOutOfDateEvent("账号已注销"));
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
