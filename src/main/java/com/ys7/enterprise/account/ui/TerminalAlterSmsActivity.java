/*
 * Screen that confirms a terminal state switch with an SMS code. ARouter supplies the target state
 * and pwdMd5, and the user requests a code, which starts a resend countdown on the send-code view.
 * The confirm button is enabled only while the code field holds text, and it submits state, code
 * and pwdMd5 together. On success the screen posts a TerminalAlterEvent and closes. The countdown
 * subscription is held in a field so that a new countdown or onDestroy can dispose of it.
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
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.event.TerminalAlterEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.TerminalSwitchRequest;
import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/TerminalAlterSmsActivity")
public class TerminalAlterSmsActivity extends YsBaseActivity {
    /**
     * State to switch to, filled from the EXTRA_STATUS extra and sent unchanged in both the
     * request and the success event.
     */
    @Autowired(name = "EXTRA_STATUS")
    int state;
    /**
     * Sent both when requesting the code and when submitting the switch.
     */
    @Autowired(name = "EXTRA_PASSWORD_MD5")
    String pwdMd5;

    @BindView(R.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Null when no countdown has started, and reset to null when cancelCountdown disposes a
     * running one.
     */
    private Disposable countdownDisposable;

    private String resendFormat;
    /**
     * Package-visible so the confirm listener can store the typed code here just before it calls
     * submitSwitch.
     */
    String smsCode;

    @Override
    protected void initView() {
        // Binding must come first, because the listeners below are attached to the bound views.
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
                // Enables confirm as soon as the field has any text and disables it again when the
                // field is emptied.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });

        // Confirm and back are wired here rather than by the binding, and each click goes through
        // SingleClickAspect.
        btnConfirm.setOnClickListener(new TerminalAlterSmsActivity$2(this));

        titleBar.setNavBackListener(new TerminalAlterSmsActivity$3(this));
    }

    @Override
    protected void initData() {
        // Fills state and pwdMd5 from the launch extras, and both must be set before either
        // request is made.
        ARouter.getInstance().inject(this);
        // Writes to tvTargetTip, so the views must already have been bound by initView.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.formatMobile(UserData.getUser().mobile)));
        // Cached for the countdown, which formats it once per second with the number of seconds
        // left.
        resendFormat = getString(R.string.ys_resend_code);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @OnClick({R.id.tvSendCode})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSendCode) {
            requestSmsCode();
        }
    }

    private void requestSmsCode() {
        showWaitingDialog(null);
        // The send view stays disabled for the whole request so repeated taps cannot start
        // parallel code requests; the error and refusal paths both restore it with the resend
        // label.
        tvSendCode.setEnabled(false);
        UserApi.terminalSwitchSms(pwdMd5, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissWaitingDialog();
                ErrorDealer.toastError(ex);
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // On success the view stays disabled, and startCountdown re-enables it when
                    // the count ends.
                    startCountdown();
                } else {
                    showToast(response.msg);
                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Package-private and final so the confirm listener can call it.
     */
    final void submitSwitch() {
        showWaitingDialog(null);
        TerminalSwitchRequest request = new TerminalSwitchRequest();

        request.setState(state);
        request.setSmsCode(smsCode);
        request.setPassword(pwdMd5);
        UserApi.terminalSwitch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissWaitingDialog();
                ErrorDealer.toastError(ex);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // notify listeners that the terminal state changed
                    EventBus.getDefault().post(new TerminalAlterEvent(state));
                    // The screen closes only on success; a refusal shows the server message and
                    // keeps the screen open for another try.
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    // counts down the seconds until the code may be requested again
    private void startCountdown() {
        // Disposes any earlier countdown first so that two timers never write to the view at the
        // same time.
        cancelCountdown();
        tvSendCode.setEnabled(false);
        int step = Constants.COUNTDOWN_SECONDS;
        // Emits 1 up to step, the first value at once and then one per second, and the label shows
        // step minus that value. If step were 60, the label would read 59, 58 and so on down to 0
        // over 59 seconds, after which completion restores the resend label and re-enables the
        // view. Ticks are observed on the main thread because they change the view.
        Observable.intervalRange(1, step, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        tvSendCode.setText(String.format(resendFormat, step - second));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so cancelCountdown can stop it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the activity leaves, both for the system back key and for the
        // title bar's back listener.
        hideKeyboard();
        super.onBackPressed();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes the soft keyboard through the code field's window token; when imm is null,
            // nothing happens.
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer so that no tick or completion runs against this activity's views after
        // it is destroyed.
        cancelCountdown();
        super.onDestroy();
    }

    private void cancelCountdown() {
        // Does nothing when no countdown exists or it has already been disposed, so it can be
        // called repeatedly.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
