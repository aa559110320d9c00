/*
 * Runs the phone registration screen: the user enters a phone number, password, SMS code and user
 * name, and ticks the agreement box. Tapping the get-code view checks the phone format and starts
 * geetestView verification. When verification succeeds, the presenter starts the SMS countdown and
 * checkAccountExist records in accountRegistered whether the number is already taken. The register
 * button either shows the already-registered message or hands the four fields to the presenter,
 * which drives the screen back through the RegisterContract.View methods. An
 * AccountRegisteredEvent delivered over EventBus saves the user name and closes the screen.
 */
package com.ys7.enterprise.account.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.ys7.enterprise.account.ui.contract.RegisterContract;
import com.ys7.enterprise.account.ui.presenter.RegisterPresenter;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.core.GT3Geetest.SaasGT3GeetestView;
import com.ys7.enterprise.core.event.AccountRegisteredEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.SaasAccountExistResponse;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path string. When the launching extras carry
 * EXTRA_PHONE_NUMBER, the phone field is prefilled with it.
 */
@Route(path = "/account/RegisterActivity")
public class RegisterActivity extends YsBaseActivity implements RegisterContract.View {
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.ibVisibility)
    YsTextView ibVisibility;
    @BindView(R2.id.checkBox)
    YsTextView checkBox;
    @BindView(R2.id.ibClearPhone)
    YsTextView ibClearPhone;
    @BindView(R2.id.ibClearPassword)
    YsTextView ibClearPassword;
    @BindView(R2.id.ibClearCode)
    YsTextView ibClearCode;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.llAccountExist)
    View llAccountExist;
    @BindView(R2.id.tvCodeWrong)
    View tvCodeWrong;
    @BindView(R2.id.etUserName)
    EditText etUserName;
    @BindView(R2.id.ibClearUserName)
    YsTextView ibClearUserName;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Filled from the launch extras by ARouter.getInstance().inject(this) in initData, so it is
     * only readable after that call; null or empty leaves etPhone untouched.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phoneNumber;


    /**
     * Created in initData and can be replaced later through setPresenter; the verification
     * callbacks and click handlers all use whichever instance is current.
     */
    private RegisterContract.Presenter presenter;
    SaasGT3GeetestView geetestView;

    /**
     * Set only by the checkAccountExist response: 0 clears it, 1 sets it, and any other value or a
     * failed response leaves it unchanged. While it stays false, register clicks go to the
     * presenter, including before any check has answered.
     */
    private boolean accountRegistered = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_register;
    }

    @Override
    protected void initData() {
        // The injection must come before phoneNumber is read on the next line, otherwise the field
        // is still null.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
        }
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // 极验初始化以及配置
        geetestView = new SaasGT3GeetestView();
        // Note that the countdown and the existence check both read the current etPhone text
        // rather than the phone argument passed to onVerifySuccess.
        geetestView.initGeetest(this, new SaasGT3GeetestView.SaasGT3GeetestListener() {
            @Override
            public void onVerifySuccess(String phone) {
                showToast("已发送至" + phone);
                presenter.startSmsCountdown(etPhone.getText().toString());
                checkAccountExist(etPhone.getText().toString());
            }

            @Override
            public void onVerifyError(String msg) {
                showToast(msg);
            }
        });

        setupAgreement();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The register button needs a non-empty phone, password and code plus a ticked
                // agreement box; the user name takes no part. The same test is repeated in every
                // watcher and in the checkbox click, because a change to any one of those inputs
                // can flip the result.
                btnRegister.setEnabled(
                        !TextUtils.isEmpty(etPhone.getText().toString()) &&
                                !TextUtils.isEmpty(etPassword.getText().toString()) &&
                                !TextUtils.isEmpty(etCode.getText().toString()) &&
                                checkBox.isFontSelected());
                // The clear icon appears only while the field holds text, e.g. length 0 gives GONE
                // and length 1 gives VISIBLE.
                ibClearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending post first keeps at most one debounceTask queued, so every
                // edit restarts the 800 ms wait.
                if (debounceTask != null) {
                    handler.removeCallbacks(debounceTask);
                }
                handler.postDelayed(debounceTask, 800);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnRegister.setEnabled(
                        !TextUtils.isEmpty(etPhone.getText().toString()) &&
                                !TextUtils.isEmpty(etPassword.getText().toString()) &&
                                !TextUtils.isEmpty(etCode.getText().toString()) &&
                                checkBox.isFontSelected());
                ibClearPassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnRegister.setEnabled(
                        !TextUtils.isEmpty(etPhone.getText().toString()) &&
                                !TextUtils.isEmpty(etPassword.getText().toString()) &&
                                !TextUtils.isEmpty(etCode.getText().toString()) &&
                                checkBox.isFontSelected());
                ibClearCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the user name recomputes the same rule, which does not look at this
                // field, so it cannot change the result by itself.
                btnRegister.setEnabled(
                        !TextUtils.isEmpty(etPhone.getText().toString()) &&
                                !TextUtils.isEmpty(etPassword.getText().toString()) &&
                                !TextUtils.isEmpty(etCode.getText().toString()) &&
                                checkBox.isFontSelected());
                ibClearUserName.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //用户名称限制条件
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space or newline, or exactly one of the
                // listed characters, is replaced with an empty string. Any other source, such as a
                // longer pasted string that contains these characters, returns null and is kept as
                // typed.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                if (source.equals("%") || source.equals("<") || source.equals(">") || source.equals("\"") ||
                        source.equals("“") || source.equals("”") || source.equals("|") || source.equals("&") ||
                        source.equals("*") || source.equals(":") || source.equals("?") || source.equals("\\") ||
                        source.equals("/") || source.equals("'") || source.equals("？") || source.equals("："))
                    return "";
                return null;
            }
        };

        // Appends the filter after the field's existing filters instead of replacing them. For
        // example, one existing filter gives a new array of length 2 with this filter at index 1.
        InputFilter[] filters = etUserName.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        int srcLength = filters.length;
        if (srcLength > 0) {
            System.arraycopy(filters, 0, newFilters, 0, srcLength);
        }
        newFilters[srcLength] = filter;
        etUserName.setFilters(newFilters);
    }

    @OnClick({R2.id.ibVisibility, R2.id.checkBox, R2.id.tvGetCode, R2.id.ibClearPhone, R2.id.ibClearPassword, R2.id.ibClearUserName,
            R2.id.btnRegister, R2.id.tvGoToLogin, R2.id.ibClearCode, R2.id.tv_service, R2.id.tv_private, R2.id.tv_business})
    public void onClick(View view) {
        int id = view.getId();
        // The selected state means the password is shown: selected switches to plain text through
        // HideReturnsTransformationMethod, and unselected goes back to masking.
        if (id == R.id.ibVisibility) {
            if (ibVisibility.isSelected()) {
                ibVisibility.setSelected(false);
                ibVisibility.setText(R.string.ys_icon_password_invisible);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility.setSelected(true);
                ibVisibility.setText(R.string.ys_icon_password_visible);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Moves the cursor after the toggle, using the length of the trimmed password as the
            // position.
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        } else if (id == R.id.checkBox) {
            // The checkbox state lives in the font icon's selected flag, which is what
            // isFontSelected reads in the enable rule below.
            if (checkBox.isFontSelected()) {
                checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor), false);
            } else {
                checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel), true);
            }
            btnRegister.setEnabled(
                    !TextUtils.isEmpty(etPhone.getText().toString()) &&
                            !TextUtils.isEmpty(etPassword.getText().toString()) &&
                            !TextUtils.isEmpty(etCode.getText().toString()) &&
                            checkBox.isFontSelected());
        } else if (id == R.id.ibClearPhone) {
            etPhone.setText("");
        } else if (id == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (id == R.id.tvGetCode) {
            // An invalid number shows a toast and returns before any verification begins, so no
            // code is requested.
            if( !PhoneUtil.isPhoneNumber(etPhone.getText().toString())) {
                showToast("请输入正确的手机号");
                return;
            }
            geetestView.startSmsVerify(etPhone.getText().toString(), true);
        } else if (id == R.id.btnRegister) {
            // Replaces whatever user name was typed with the prefix plus the phone number, e.g.
            // phone 13800000000 becomes 用户13800000000. This value is sent to the presenter and
            // later saved by onMessageEvent. The three SPUtil writes then reset the stored video
            // monitor type to 1 and clear the group serial and name.
            etUserName.setText("用户" + etPhone.getText().toString());
            SPUtil.put("key_video_monitor_type", 1);
            SPUtil.put("key_video_monitor_group_serial", "");
            SPUtil.put("key_video_monitor_group_name", "");
            // Uses the last existence-check result, so an already-registered number never reaches
            // registerAccount.
            if (accountRegistered) {
                showToast(getResources().getString(R.string.ys_registed_account));
            } else {
                presenter.registerAccount(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString(), etUserName.getText().toString());
            }
        } else if (id == R.id.tvGoToLogin) {
            presenter.toLogin();
        } else if (id == R.id.ibClearCode) {
            etCode.setText("");
        } else if (id == R.id.ibClearUserName) {
            etUserName.setText("");
        } else if (id == R.id.tv_service) {
            // Opens the hybrid web screen with the service protocol address; the title string is
            // formatted with the app name passed as its argument.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", PackageConfigUtil.getServiceProtocol())
                    .withString("TITLE", getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用"))
                    .navigation();
        } else if (id == R.id.tv_private) {
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", PackageConfigUtil.getPrivatePolicy())
                    .withString("TITLE", getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用"))
                    .navigation();
        } else if (id == R.id.tv_business) {
            // Shows a fixed image address in the same web screen under a literal title.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", "https://mfs.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r")
                    .withString("TITLE", "营业执照")
                    .navigation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the verification view can adapt its layout.
        if (geetestView != null) {
            geetestView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it stops updating tvGetCode once
        // the screen is gone.
        geetestView.destroy();
        presenter.cancelCountdown();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it reads a view. The saved name is the etUserName text,
     * normally the value set by the register click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountRegisteredEvent event) {
        MMKVUtil.saveUserName(etUserName.getText().toString());
        finish();
    }

    @Override
    public void setSendCodeEnable(boolean enable) {
        // The presenter calls this to disable the get-code view during the countdown and to enable
        // it again afterwards.
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void setSendCodeTxt(String text) {
        tvGetCode.setText(text);
    }

    @Override
    public void showAccountExist(boolean visible) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the fields below do
        // not shift when it toggles.
        llAccountExist.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showSmsCodeError(boolean visible) {
        tvCodeWrong.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        // Swaps the instance created in initData; later clicks and countdown calls go to the new
        // one.
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Asks the server whether the phone is registered and updates accountRegistered and the toasts
     * from the answer; a failed response only shows the server message.
     */
    private void checkAccountExist(String phone) {
        UserApi.checkAccountExist(phone, new YsCallback<BaseResponse<SaasAccountExistResponse>>() {
            @Override
            public void onNext(BaseResponse<SaasAccountExistResponse> res) {
                if (res.succeed()) {
                    if (res.data.isReg == 0) {
                        accountRegistered = false;
                    } else if (res.data.isReg == 1) {
                        showToast(getResources().getString(R.string.ys_registed_account));
                        accountRegistered = true;
                    }
                } else {
                    showToast(res.msg);
                }
            }
        });
    }

    /**
     * Created with the thread that builds the activity, the main thread, so debounceTask runs on
     * the UI thread.
     */
    private final Handler handler = new Handler();

    // Posted with a delay after each phone number change; does nothing.
    private final Runnable debounceTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Builds the agreement text with clickable spans for the service protocol and privacy
     * addresses. LinkMovementMethod makes those spans respond to taps, and the transparent
     * highlight stops the tapped span from being tinted.
     */
    private void setupAgreement() {
        SpannableString content = PrivateServiceUtil.makeSpannableStringLoginAndRegist(this, false,
                getResources().getString(R.string.ys_register_agreement2), PackageConfigUtil.getServiceProtocol(),
                PackageConfigUtil.getLoginPrivateUrl());
        tvAgreement.setText(content);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
