/*
 * Last step of the forgot-password flow: it shows the formatted target phone and submits the
 * phone, the SMS code and the new password as a ModifyPasswordRequest. Tapping the send text
 * starts verification through SaasGT3GeetestView. On success, a once-per-second countdown keeps
 * the send text disabled until it completes. The confirm button goes through ConfirmClickListener,
 * which stores the typed code in smsCode and calls submit. A successful response opens login
 * through the router and finishes the hosting activity, and onDestroy releases the Geetest view
 * and any running countdown.
 */
package com.ys7.enterprise.account.ui.fragment;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.core.GT3Geetest.SaasGT3GeetestView;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ModifyPasswordRequest;
import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 短信验证码页
 */
public class ReceiveSmsCodeFragment extends YsBaseFragment {
    @BindView(R2.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R2.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.tvSendCodeTip)
    TextView tvSendCodeTip;
    @BindView(R2.id.btnConfirm)
    Button btnConfirm;

    private String phoneNumber, password;
    /**
     * This field is package-private so ConfirmClickListener can set it; only modifyPasswordRequest
     * reads it.
     */
    String smsCode;
    private String resendCodeText;

    /**
     * Kept so cancelCountdown can stop a running countdown; it is set in onSubscribe and nulled
     * after disposal.
     */
    private Disposable countDownDisposable;
    SaasGT3GeetestView geetestView;


    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSendCode) {
            geetestView.startSmsVerify(phoneNumber, false);
        }
    }

    private void startCountdown() {
        // Any previous countdown is disposed first, so two timers never write to the send text at
        // the same time.
        cancelCountdown();
        tvSendCode.setEnabled(false);
        // Emits 1 through COUNTDOWN_SECONDS, the first at once and then one per second. If the
        // constant were 60, the text would read 59, 58, …, 0, and completion would re-enable the
        // button about 59 seconds after the start.
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // resendCodeText is a format string loaded in initData, so this step
                        // depends on initData having run first.
                        tvSendCode.setText(String.format(resendCodeText, Constants.COUNTDOWN_SECONDS - time));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs right after the last tick, restoring the enabled resend text.
                        // onDestroy disposes the countdown so this never runs after destruction.
                        tvSendCode.setText(getActivity().getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        countDownDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private void onCaptchaPassed() {
        tvSendCode.setEnabled(false);
        startCountdown();
    }

    final void submit() {
        modifyPasswordRequest();
    }

    private void modifyPasswordRequest() {
        // The waiting dialog is dismissed in both onNext and onError.
        showWaitingDialog(null);
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setMobile(phoneNumber);
        request.setValidateCode(smsCode);
        request.setPassword(password);
        UserApi.modifyPassword(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    showToast(R.string.ys_change_password_succeed);
                    // The login screen is reached through the router path "/LoginService/Login";
                    // finishing the activity afterwards closes the activity that hosts these flow
                    // fragments.
                    AccountNavigator.LoginService loginService = ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login");
                    loginService.toLogin();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    // On a failed response the user stays here and sees the server's message, so
                    // the code can be corrected or resent.
                    showToast(baseResponse.msg);
                }
            }
        });
    }

    private void cancelCountdown() {
        // Does nothing when no countdown was started or it has already been disposed.
        if (null != countDownDisposable && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_receive_sms;
    }

    @Override
    protected void initData() {
        // Without arguments, phone and password stay null and the tip is left unset, but
        // resendCodeText is still loaded.
        if (null != getArguments()) {
            phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
            password = getArguments().getString("EXTRA_PASSWORD");
            tvTargetTip.setText(String.format(getActivity().getString(R.string.ys_send_sms_tip), PhoneUtil.formatPhone(phoneNumber)));
        }
        resendCodeText = getActivity().getString(R.string.ys_resend_code);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());

        geetestView = new SaasGT3GeetestView();
        geetestView.initGeetest(getActivity(), new SaasGT3GeetestView.SaasGT3GeetestListener() {
            @Override
            public void onVerifySuccess(String ticket) {
                // The ticket from Geetest is not used; success only starts the countdown.
                onCaptchaPassed();
            }

            @Override
            public void onVerifyError(String msg) {
                showToast(msg);
            }
        });

        YsTitleBar titleBar = getActivity().getWindow().getDecorView().findViewById(R.id.titleBar);
        if (null != titleBar) {
            titleBar.setTitle(R.string.ys_send_code_title);
        }
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code enables confirm; the code's length is not checked here.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });
        // The confirm click is routed through ConfirmClickListener, and so through
        // SingleClickAspect, not through ButterKnife.
        btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // geetestView is null until initView runs, so the configuration change is forwarded only
        // once the view exists.
        if (null != geetestView) {
            geetestView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the countdown here keeps its callbacks from touching views or getActivity
        // after destruction.
        geetestView.destroy();
        cancelCountdown();
        super.onDestroy();
    }
}
