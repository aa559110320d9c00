/*
 * Adds this device as a terminal after SMS-code confirmation. The route injects the phone number
 * and the password MD5. The user taps send to request a code, which starts a countdown on the send
 * label, then types the code and confirms. Confirm, handled by TerminalAddSmsActivity$2, stores
 * the code in smsCode and calls submitAddTerminal. That call sends the password, code, device sign
 * and model name, and on success posts an AuthCodeEvent with null and closes the screen.
 */
package com.ys7.enterprise.account.ui;

import android.content.Context;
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
import com.ys7.enterprise.core.event.AuthCodeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTerminalRequest;
import com.ys7.enterprise.http.request.app.PwdRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.HardwareUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/TerminalAddSmsActivity")
public class TerminalAddSmsActivity extends YsBaseActivity {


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

    /**
     * Filled by ARouter's inject in initData and used only to format the tip text.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;
    /**
     * Sent both when requesting the SMS code and when submitting.
     */
    @Autowired(name = "EXTRA_PASSWORD_MD5")
    String passwordMD5;

    /**
     * Holds the running countdown so it can be stopped before a new one starts and when the screen
     * is destroyed.
     */
    private Disposable countdownDisposable;
    /**
     * Format pattern read in initData and filled with the seconds left on each tick.
     */
    private String resendText;

    /**
     * Written by the confirm listener just before submitAddTerminal reads it.
     */
    String smsCode;

    private void disposeCountdown() {
        // Does nothing when no countdown has started or it has already ended; otherwise it stops
        // the countdown and forgets it.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    final void submitAddTerminal() {
        // The waiting dialog is dismissed in both callbacks, on error and on any response.
        showWaitingDialog(null);
        AddTerminalRequest request = new AddTerminalRequest();
        request.setPassword(passwordMD5);
        request.setSmsCode(smsCode);
        request.setSign(HardwareUtil.getDeviceSign());
        request.setCname(PrivacyMethod.model());

        UserApi.terminalAdd(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                dismissWaitingDialog();
                ErrorDealer.toastError(error);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // A failed response keeps the screen open and shows the server's message.
                if (response.succeed()) {
                    EventBus.getDefault().post(new AuthCodeEvent(null));
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        // Needs the views bound in initView and the extras injected on the line above.
        tvTargetTip.setText(String.format(getString(R.string.ys_bind_add_code_txt), PhoneUtil.formatPhone(phone)));
        resendText = getString(R.string.ys_resend_code);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the code field has text.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });
        btnConfirm.setOnClickListener(new TerminalAddSmsActivity$2(this));
        titleBar.setNavBackListener(new TerminalAddSmsActivity$3(this));
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its callbacks no longer touch this screen's views.
        disposeCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.tvSendCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            requestSmsCode();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    private void startCountdown() {
        // Stops any earlier timer so that two countdowns never write the same label.
        disposeCountdown();

        tvSendCode.setEnabled(false);
        // Emits 1 to COUNTDOWN_SECONDS, one value per second with no initial delay, and the label
        // shows COUNTDOWN_SECONDS minus the value. With a count of 3 the label reads 2, 1, 0 over
        // three seconds, then the range completes.
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendText, Constants.COUNTDOWN_SECONDS - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the label turns back into an enabled resend button.
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so disposeCountdown can cancel it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void requestSmsCode() {
        showWaitingDialog(null);
        // Disabled before the request so repeated taps do not send more codes. Each failure path
        // re-enables it, and success keeps it off through the countdown.
        tvSendCode.setEnabled(false);
        PwdRequest request = new PwdRequest(passwordMD5, false);
        UserApi.terminalAddSms(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                dismissWaitingDialog();
                ErrorDealer.toastError(error);

                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse response) {

                dismissWaitingDialog();
                if (response.succeed()) {
                    // The countdown re-enables the label when it ends.
                    startCountdown();
                } else {
                    showToast(response.msg);

                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }
        });
    }

    protected void hideKeyboard() {
        // Uses the code field's window token, and does nothing if the input service is
        // unavailable.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }
}
