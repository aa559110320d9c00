/*
 * Screen for confirming a company dissolution with an SMS code. initData injects the routed
 * company id, shows the masked phone number and requests a code at once. A successful send starts
 * a countdown that keeps the resend link disabled; a failed one re-enables the link immediately.
 * Typing enables the confirm button, whose listener posts the entered code and closes the screen.
 * The countdown subscription lives in one field, so restarting it or destroying the screen
 * disposes the previous one.
 */
package com.ys7.enterprise.account.ui;

import android.content.Context;
import android.os.Bundle;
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
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DissolveSendCodeRequest;
import com.ys7.enterprise.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/CompanyDeleteSmsActivity")
public class CompanyDeleteSmsActivity extends YsBaseActivity {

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
     * Filled by ARouter.inject in initData and stays 0 until then; requestSendCode sends it as the
     * company id.
     */
    @Autowired(name = "EXTRA_DISSOLUTION_COMPANY")
    long companyId;

    /**
     * Written by the confirm listener just before it posts the code in the event.
     */
    String inputCode;

    /**
     * Captured in onSubscribe so cancelCountdown can stop a running countdown.
     */
    private Disposable countdownDisposable;
    /**
     * Loaded in initData and formatted with the seconds left on each countdown tick.
     */
    private String resendTextFormat;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void startCountdown() {
        // Disposes any earlier countdown first, so two intervals never update the label at once.
        cancelCountdown();

        tvSendCode.setEnabled(false);

        // Counts down 90 seconds before the code can be requested again
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // intervalRange emits 1 through COUNTDOWN_SECONDS, the first at once and
                        // then one per second, so the label shows COUNTDOWN_SECONDS minus 1 down
                        // to 0. With 90 it shows 89, 88, and so on down to 0.
                        tvSendCode.setText(String.format(resendTextFormat, Constants.COUNTDOWN_SECONDS - time));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the last tick, so the link becomes usable again once the
                        // label has reached 0.
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable reaches the code only through the subscriber, so it is
                        // stored here for cancelCountdown.
                        countdownDisposable = d;
                    }

                    // Ticks are already handled in doOnNext, so nothing is done with them here.
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    private void requestSendCode() {
        showWaitingDialog(null);
        // The link stays disabled while the request is pending, so repeated taps cannot send
        // overlapping requests.
        tvSendCode.setEnabled(false);
        DissolveSendCodeRequest request = new DissolveSendCodeRequest();
        request.setMobile(UserData.getUser().mobile);
        request.setCompanyId(companyId);
        CompanyApi.dissolvesendCode(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);

                // After a request error the link is re-enabled immediately, with no countdown, so
                // the user can retry.
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // Only a successful response starts the countdown. A rejected one shows the server
                // message and re-enables the link, just as an error does.
                if (response.succeed()) {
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
        // Uses the code field's window token; if the input method service is unavailable, nothing
        // happens.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
        }
    }

    @Override
    protected void initData() {
        // Must come before requestSendCode below, which reads companyId.
        ARouter.getInstance().inject(this);

        tvTargetTip.setText(String.format(
                getString(R.string.ys_send_sms_tip),
                PhoneUtil.maskPhone(UserData.getUser().mobile)));
        // Set before requestSendCode, so any countdown it starts has the format ready.
        resendTextFormat = getString(R.string.ys_resend_code);

        tvSendCodeTip.setText("请输入6位数字验证码");
        requestSendCode();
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
                // Confirm is enabled for any non-empty text; the length and the digits are not
                // checked here.
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });
        btnConfirm.setOnClickListener(new CompanyDeleteSmsActivity$2(this));

        titleBar.setNavBackListener(new CompanyDeleteSmsActivity$3(this));
    }

    private void cancelCountdown() {
        // Does nothing when there is no countdown or it is already disposed.
        if(countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the views after the screen is
        // destroyed.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        // The id check limits this handler to the resend link, even though it receives the clicked
        // view.
        if(view.getId() == R.id.tvSendCode) {
            requestSendCode();
        }
    }
}
