/*
 * Asks the user to confirm a login that was started by scanning a QR code on another client. The
 * intent extras "from" and "uuid" choose the prompt text and give the login code and source type
 * sent with each request. Both sendConfirmStatus and the confirm button build a
 * ScanandconfirmRequest for UserApi.scanandconfirm. sendConfirmStatus ignores the reply, while the
 * confirm button waits for it and, on success, posts a QrLoginEvent and closes.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ScanandconfirmRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/workbench/QrLoginActivity")
public class QrLoginActivity extends YsBaseActivity {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tv_qr_login)
    TextView tvQrLogin;
    /**
     * Raw "from" extra, used only to pick the prompt text and fromType.
     */
    String from;
    String loginCode;
    /**
     * Source type sent with every request: "web" gives 1, and "pc" or any other value leaves the
     * default 0.
     */
    int fromType;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_qr_login;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Sends status 2 as the screen opens, through the same fire-and-forget call used for
        // cancelling.
        sendConfirmStatus(2);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        loginCode = getIntent().getStringExtra("uuid");
        // The isEmpty check keeps a missing extra out of equals. For an unknown source the prompt
        // keeps the layout's default text.
        if (!TextUtils.isEmpty(from) && from.equals("web")) {
            tvQrLogin.setText(getString(R.string.ys_workbench_manage_background_confirm));
            fromType = 1;
        } else if (!TextUtils.isEmpty(from) && from.equals("pc")) {
            tvQrLogin.setText(getString(R.string.ys_workbench_pc_client_confirm));
            fromType = 0;
        }

    }

    @OnClick({R2.id.tvCancel, R2.id.tvComfirm})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.tvCancel) {
            // The cancel notice (status 0) does not wait for a reply, so the screen closes at once
            // whether or not the call succeeds.
            sendConfirmStatus(0);
            finish();
        } else if (view.getId() == R.id.tvComfirm) {
            // Only the confirm path shows progress and handles the result; the screen stays open
            // on any failure so the user can retry or cancel.
            showWaitingDialog(null);
            ScanandconfirmRequest request = new ScanandconfirmRequest();
            request.setLoginCode(loginCode);
            // 1确认登录
            request.setConfirmStatus(1);
            request.setFrom(fromType);
            UserApi.scanandconfirm(request, new YsCallback<BaseResponse>() {

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(t);
                }

                @Override
                public void onNext(BaseResponse response) {
                    dismissWaitingDialog();
                    if (response.succeed()) {
                        showToast(response.msg);
                        // Subscribers learn of the completed login before this screen finishes.
                        EventBus.getDefault().post(new QrLoginEvent());
                        finish();
                    } else {
                        showToast(response.msg);
                    }
                }
            });
        }

    }


    /**
     * 扫码结果通知后台 0 取消登录 1确认登录
     */
    private void sendConfirmStatus(int confirmStatus) {
        // Success and failure are both ignored, so callers cannot tell whether the status reached
        // the server.
        ScanandconfirmRequest request = new ScanandconfirmRequest();
        request.setLoginCode(loginCode);
        request.setConfirmStatus(confirmStatus);
        request.setFrom(fromType);
        UserApi.scanandconfirm(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(BaseResponse response) {
            }
        });
    }
}
