/*
 * Screen where the user confirms, with an SMS code, the transfer of a company to another phone
 * number. Tapping the send-code text asks the server for a code; if it succeeds, a countdown keeps
 * that text disabled and shows the seconds left. Entering a code enables the confirm button. Its
 * listener stores the code in smsCode and calls submitTransfer, which posts CompanyTransferEvent
 * and closes the screen when the server reports success. countdownDisposable links the countdown
 * to onDestroy, which stops it.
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
import com.ys7.enterprise.core.event.CompanyTransferEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.CompanyTransferRequest;
import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/CompanyTransferSmsActivity")
public class CompanyTransferSmsActivity extends YsBaseActivity {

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
    @BindView(R.id.tvSendCodeTip)
    TextView tvSendCodeTip;
    /**
     * Written only by the confirm listener just before it calls submitTransfer.
     */
    String smsCode;
    /**
     * 待转移的公司ID
     */
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;
    /**
     * 重新获取验证码
     */
    private String resendCodeFormat;
    /**
     * 重新获取倒计时的Disposable
     */
    private Disposable countdownDisposable;

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Nulls the field only when it was still live; a disposable that has already completed
        // stays referenced, and later calls are harmless no-ops.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }


    /**
     * 提交转移账号所有权
     */
    final void submitTransfer() {
        showWaitingDialog(null);
        CompanyTransferRequest request = new CompanyTransferRequest();
        request.setCompanyId(companyId);
        request.setMobile(phone);
        // The code that sends the SMS also uses role 0, so the two requests name the same role.
        request.setRole(0);
        request.setSmsSend(smsCode);
        UserApi.transfer(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // On success, listeners get CompanyTransferEvent and the screen closes. On
                // failure, the server's message is shown and the user stays here to try another
                // code.
                if (response.succeed()) {
                    EventBus.getDefault().post(new CompanyTransferEvent());
                    finish();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The waiting dialog is closed on both the error path and the onNext path, so it
                // never outlives the request.
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initData() {
        // Fills companyId and phone from the launch extras, which both requests need.
        ARouter.getInstance().inject(this);
        // The tip shows the logged-in user's own number, because the code is sent there, not to
        // the transfer target in phone.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.formatPhone(UserData.getUser().mobile)));
        resendCodeFormat = getString(R.string.ys_resend_code);
        tvSendCodeTip.setText("请输入6位数字验证码");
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
                // Any non-empty text enables confirm; the six-digit length in the hint is not
                // checked here.
                boolean enabled = !s.toString().isEmpty();
                btnConfirm.setEnabled(enabled);
            }
        });
        // Confirm and back get their listeners in code rather than through the binding; their
        // clicks pass through SingleClickAspect.
        btnConfirm.setOnClickListener(new CompanyTransferSmsActivity$2(this));
        titleBar.setNavBackListener(new CompanyTransferSmsActivity$3(this));
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks don't touch tvSendCode after the screen is
        // destroyed.
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * 发验证码
     */
    @OnClick(R.id.tvSendCode)
    public void onViewClicked(View view) {
        // Only tvSendCode is bound to this handler, so other ids are ignored.
        if (view.getId() == R.id.tvSendCode) {
            requestSendCode();
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Disposes any earlier countdown, so two timers never update the same text.
        cancelCountdown();
        tvSendCode.setEnabled(false);

        // Emits 1 through COUNTDOWN_SECONDS, the first one at once and then one per second. If the
        // constant were 3, the values 1, 2 and 3 would show 2, 1 and 0. Completion follows the
        // last value straight away, so the final 0 is replaced by the resend text almost at once.
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendCodeFormat, Constants.COUNTDOWN_SECONDS - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                }).subscribe(new YsCallback<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable = d;
            }
        });
    }


    /**
     * 重新发送验证码
     */
    private void requestSendCode() {
        showWaitingDialog(null);
        // Disabled before the request, so repeated taps can't send several codes; each failure
        // path below enables it again.
        tvSendCode.setEnabled(false);
        CompanyTransferRequest request = new CompanyTransferRequest();
        request.setCompanyId(companyId);
        // The code goes to the logged-in user's number, matching the tip set in initData.
        request.setMobile(UserData.getUser().mobile);
        request.setRole(0);
        UserApi.transferSendCode(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // The countdown, not this callback, enables tvSendCode again after success.
                    startCountdown();
                } else {
                    showToast(response.msg);
                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }
}
