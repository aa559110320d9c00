/*
 * Screen that confirms deleting a login terminal with an SMS code. Router extras supply the
 * terminal's name, sign and password hash. Tapping the send-code text requests an SMS and, on
 * success, starts a countdown that keeps the text disabled. Typing a code enables confirm, whose
 * listener stores the code and calls deleteTerminal. A successful delete posts a
 * TerminalDeleteEvent, sends the user to login if the deleted sign is this device's, and closes
 * the screen.
 */
package com.ys7.enterprise.account.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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
import com.ys7.enterprise.core.event.TerminalDeleteEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTerminalRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.tools.HardwareUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/TerminalDeleteSmsActivity")
public class TerminalDeleteSmsActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_CNAME")
    String cname;

    @Autowired(name = "EXTRA_SIGN")
    String sign;

    @Autowired(name = "EXTRA_PASSWORD_MD5")
    String pwdMd5;

    /**
     * The confirm listener fills this from etCode just before deleteTerminal runs; it is null
     * until then.
     */
    String smsCode;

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
     * Handle of the running countdown, kept so that a new countdown or onDestroy can stop the old
     * one.
     */
    private Disposable countdownDisposable;
    /**
     * Format string with a slot for the remaining seconds; initData loads it, and startCountdown
     * needs it already set.
     */
    private String resendCodeText;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listeners below dereference etCode, btnConfirm and
        // titleBar.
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
                // Confirm is enabled only while the field holds at least one character; a lone
                // space also counts.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });
        btnConfirm.setOnClickListener(new TerminalDeleteSmsActivity$2(this));
        titleBar.setNavBackListener(new TerminalDeleteSmsActivity$3(this));
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title bar's back listener end here, so the keyboard is
        // hidden either way.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        // Injection fills cname, sign and pwdMd5 from the Intent extras; both requests read these
        // fields later.
        ARouter.getInstance().inject(this);

        // Needs tvTargetTip already bound; the current user's formatted mobile number fills the
        // tip's placeholder.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.formatMobile(UserData.getUser().mobile)));
        resendCodeText = getString(R.string.ys_resend_code);
    }

    final void deleteTerminal() {
        showWaitingDialog(null);
        AddTerminalRequest request = new AddTerminalRequest();
        request.setSmsCode(smsCode);
        request.setCname(cname);
        request.setSign(sign);
        // The delete call uses an AddTerminalRequest as its payload, carrying the code, terminal
        // name, sign and password hash.
        request.setPassword(pwdMd5);
        UserApi.terminalDelete(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the dialog is dismissed and the error shown, but the screen stays open
                // so the user can try again.
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    TerminalDeleteEvent event = new TerminalDeleteEvent(sign);
                    // The event carries the deleted sign and is posted before any login redirect.
                    EventBus.getDefault().post(event);
                    // The deleted terminal is this device, so the user must log in again
                    if (TextUtils.equals(sign, HardwareUtil.getDeviceSign())) {
                        showToast("删除成功，请重新登录");
                        ARouterServiceProvider.provide(AccountNavigator.LoginService.class,
                                "/LoginService/Login")
                                .toLogin();
                    }
                    // The screen finishes on every success, whether or not the login redirect was
                    // taken; a rejected request only shows the server's message.
                    finish();


                } else {
                    showToast(response.msg);
                }
            }
        });

    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the countdown stops ticks that would otherwise update tvSendCode after the
        // activity is gone.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSendCode) {
            requestSmsCode();
        }
    }

    private void cancelCountdown() {
        // Only a live subscription is disposed and cleared; a handle that is already disposed
        // stays in place and is skipped on later calls.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void startCountdown() {
        cancelCountdown();
        tvSendCode.setEnabled(false);
        final long totalTimes = Constants.COUNTDOWN_SECONDS;
        // Emits 1 to totalTimes, the first at once and then one per second, and each tick shows
        // totalTimes minus the value: a total of 3 shows 2, 1, 0, then completion restores the
        // enabled text.
        Observable.intervalRange(1, totalTimes, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendCodeText, (totalTimes - aLong)));
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }
        }).subscribe(new YsCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                countdownDisposable = disposable;
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    private void requestSmsCode() {
        showWaitingDialog(null);
        // Disabled at once so repeated taps cannot send several requests while one is pending;
        // both failure paths enable it again.
        tvSendCode.setEnabled(false);
        UserApi.terminalDeleteSms(pwdMd5, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // On success the text stays disabled, and the countdown's completion enables
                    // it again.
                    startCountdown();
                } else {
                    showToast(response.msg);
                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }
        });
    }
}
