/*
 * Runs the SMS step of changing the account's phone number: the user requests a code for the
 * current mobile, types it, and a successful check opens /account/AlterPhoneActivity carrying that
 * code. requestSmsCode starts a countdown on success that keeps tvSendCode disabled until it ends.
 * submitSmsCode is reached through the confirm listener AlterPhoneSmsActivity$2. The disposable
 * field is the only handle on the running countdown, so cancelCountdown, called in onDestroy and
 * before each new countdown, stops stale timers from writing to the views.
 */
package com.ys7.enterprise.account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ModifyPhoneRequest;
import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/AlterPhoneSmsActivity")
public class AlterPhoneSmsActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R2.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.btnConfirm)
    Button btnConfirm;
    @BindView(R2.id.tvSendCodeTip)
    TextView tvSendCodeTip;
    /**
     * Injected by ARouter in initData and used only for the tip text; both network calls use
     * UserData's stored mobile instead.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;

    /**
     * Holds the countdown subscription; it is null before the first countdown and after
     * cancelCountdown disposes it.
     */
    private Disposable disposable;
    private String resendLabel;
    /**
     * Package-visible so the confirm listener can set it before submitSmsCode reads it.
     */
    String smsCode;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.formatPhone(phone)));
        resendLabel = getString(R.string.ys_resend_code);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setTitle("修改手机号");
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm stays disabled while the field is empty, so a blank code is not
                // submitted through the button.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });
        btnConfirm.setOnClickListener(new AlterPhoneSmsActivity$2(this));
        titleBar.setNavBackListener(new AlterPhoneSmsActivity$3(this));
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.tvSendCode})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSendCode) {
            requestSmsCode();
        }
    }

    /**
     * Sends the stored mobile and the entered code to modifyPhoneChk behind a waiting dialog. On
     * success it opens the next screen with the code as EXTRA_SMSCODE and finishes this one; on a
     * failed response it shows the server message and stays.
     */
    final void submitSmsCode() {
        showWaitingDialog(null);
        ModifyPhoneRequest request = new ModifyPhoneRequest();
        request.setPhone(UserData.getUser().mobile);
        request.setSmsCode1(smsCode);
        UserApi.modifyPhoneChk(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Each callback path dismisses the dialog, so it does not stay up after either a
                // reply or an error.
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse resp) {
                dismissWaitingDialog();
                if (resp.succeed()) {
                    ARouter.getInstance().build("/account/AlterPhoneActivity")
                            .withString("EXTRA_SMSCODE", smsCode)
                            .navigation();
                    finish();
                } else {
                    showToast(resp.msg);
                }
            }
        });
    }

    private void cancelCountdown() {
        // The guard makes a call with no running countdown a no-op.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    // 90-second countdown before the code can be requested again
    private void startCountdown() {
        // Any earlier countdown is cancelled first so two timers never update the same label.
        cancelCountdown();
        tvSendCode.setEnabled(false);
        // intervalRange(1, N, 0, 1, SECONDS) emits 1 through N, the first at once and then one per
        // second, and the label shows N minus the value. For N = 90 that is 89 down to 0, after
        // which doOnComplete restores the label and re-enables the button.
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendLabel, Constants.COUNTDOWN_SECONDS - aLong));
                    }
                }).doOnComplete(new Action() {
            public void run() throws Exception {
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }
        }).subscribe(new YsCallback<Object>() {
            public void onSubscribe(Disposable d) {
                // Stores the subscription so cancelCountdown can stop it.
                disposable = d;
            }

            public void onNext(Object o) {
            }
        });
    }

    private void requestSmsCode() {
        showWaitingDialog(null);
        // The button is disabled before the request so taps while it is in flight cannot send
        // another SMS. Both failure paths re-enable it, while success keeps it disabled through
        // the countdown.
        tvSendCode.setEnabled(false);
        // The request object stays empty; the mobile number goes as a separate argument.
        UserApi.modifyPhoneSms(new ModifyPhoneRequest(), UserData.getUser().mobile, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse resp) {
                dismissWaitingDialog();
                if (resp.succeed()) {
                    startCountdown();
                } else {
                    showToast(resp.msg);
                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }
        });
    }

}
