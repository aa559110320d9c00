package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UserBean;

/**
 * Identity (real-name) state of the signed-in user, read again from the member info on refresh.
 */
@Route(path = "/account/IdentityAuthActivity")
public class IdentityAuthActivity extends YsBaseActivity {

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvCertStatus;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_identity_auth;
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        tvCertStatus = findViewById(R.id.tvCertStatus);
        findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryMemberInfo();
            }
        });
    }

    @Override
    protected void initData() {
        showUser(UserData.getUser());
    }

    private void showUser(UserBean user) {
        tvName.setText(user.nickName);
        tvPhone.setText(PhoneUtil.maskPhone(user.mobile));
        tvCertStatus.setText(user.userCertStatus == 0 ? "未实名认证" : "已实名认证");
    }

    private void queryMemberInfo() {
        showWaitingDialog(null);
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<UserBean> response) {
                dismissWaitingDialog();
                if (response.succeed() && response.data != null) {
                    UserData.saveUser(response.data);
                    showUser(response.data);
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
