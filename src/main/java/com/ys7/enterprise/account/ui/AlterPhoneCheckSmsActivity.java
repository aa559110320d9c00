/*
 * Screen that finishes a phone number change by checking an SMS code sent to the new number.
 * initData reads the new phone and the earlier code smsCode1 from the router, shows the formatted
 * target number and requests a code at once. A successful send starts a countdown that keeps the
 * resend link disabled until it ends. The confirm listener copies the typed code into smsCode2 and
 * calls modifyPhone, which sends phone, smsCode1 and smsCode2 together. On success it updates the
 * cached user, posts a ModifyUserInfoEvent and closes the screen.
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
import com.ys7.enterprise.core.event.ModifyUserInfoEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 用于修改新手机号的界面
 */
@Route(path = "/account/AlterPhoneCheckSmsActivity")
public class AlterPhoneCheckSmsActivity extends YsBaseActivity {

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
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;
    @Autowired(name = "EXTRA_SMSCODE")
    String smsCode1;
    /**
     * Set from etCode only by the confirm listener, just before modifyPhone runs; it stays null
     * until then.
     */
    String smsCode2;

    /**
     * Handle of the running countdown, kept so that cancelCountdown can stop it on a resend or on
     * destroy.
     */
    private Disposable countdownDisposable;
    /**
     * Format string with one numeric slot for the seconds left; it is read in initData before
     * sendSmsCode, so it is set before any countdown tick.
     */
    private String resendCodeText;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        titleBar.setTitle("修改手机号");
        tvSendCode.setVisibility(View.VISIBLE);

        // Confirm is enabled whenever the field holds any text; there is no length or digit check.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setEnabled(!s.toString().isEmpty());
            }
        });

        // Both listeners pass their clicks through SingleClickAspect instead of handling them
        // inline.
        btnConfirm.setOnClickListener(new AlterPhoneCheckSmsActivity$2(this));
        titleBar.setNavBackListener(new AlterPhoneCheckSmsActivity$3(this));
    }

    @Override
    protected void initData() {
        // Injection must run before phone and smsCode1 are read below; without it both are still
        // null when they are formatted and sent.
        ARouter.getInstance().inject(this);

        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.formatPhone(phone)));
        resendCodeText = getString(R.string.ys_resend_code);
        // A code is requested as soon as the screen opens, with no tap needed.
        sendSmsCode();
    }

    private void sendSmsCode() {
        showWaitingDialog(null);
        // Disabled while the request is in flight so that repeated taps cannot send more codes;
        // both failure paths turn it back on, and on success the countdown decides when it
        // returns.
        tvSendCode.setEnabled(false);

        ModifyPhoneRequest request = new ModifyPhoneRequest();
        request.setPhone(phone);
        request.setSmsCode1(smsCode1);
        // Sends the new phone together with smsCode1, the code from the earlier step.
        UserApi.modifyNewPhoneSms(request, new YsCallback<BaseResponse>() {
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
                    startCountdown();
                } else {
                    showToast(response.msg);
                    tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                    tvSendCode.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        // The id check keeps other views bound to this handler from triggering a send.
        if (view.getId() == R.id.tvSendCode) {
            sendSmsCode();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the base handling, which may close the activity.
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the timer before teardown so that no tick updates views after destroy.
        cancelCountdown();
        super.onDestroy();
    }

    private void startCountdown() {
        // Disposing any earlier timer first keeps a single countdown writing to tvSendCode.
        cancelCountdown();
        tvSendCode.setEnabled(false);
        // Emits 1 through COUNTDOWN_SECONDS, the first at once and then one per second; with 60
        // the label shows 59 down to 0, and doOnComplete then re-enables the link.
        Observable.intervalRange(1, Constants.COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendCodeText, Constants.COUNTDOWN_SECONDS - aLong));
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
                        // Keeps the handle so the ticks can be stopped before they reach a
                        // destroyed screen.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        // ignore
                    }
                });
    }

    private void cancelCountdown() {
        // Does nothing when no countdown was started or it has already finished.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Needs smsCode2 to be set first; the confirm listener sets it just before calling this
     * method.
     */
    final void modifyPhone() {
        showWaitingDialog(null);
        ModifyPhoneRequest request = new ModifyPhoneRequest();
        request.setPhone(phone);
        request.setSmsCode1(smsCode1);
        request.setSmsCode2(smsCode2);
        UserApi.modifyPhone(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse result) {
                dismissWaitingDialog();
                // The cached user is updated before the event is posted, so subscribers that read
                // UserData see the new number.
                if (result.succeed()) {
                    // 更新本地缓存
                    UserData.getUserInfo().setMobile(phone);
                    // 通知外部更新
                    EventBus.getDefault().post(new ModifyUserInfoEvent(5, phone));

                    showToast("修改成功");
                    finish();
                } else {
                    // On failure the screen stays open so that the code can be typed again.
                    showToast(result.msg);
                }
            }
        });
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for etCode's window, and does nothing if the input service is
        // unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCode.getWindowToken(),
                    0); //强制隐藏键盘
        }
    }
}
