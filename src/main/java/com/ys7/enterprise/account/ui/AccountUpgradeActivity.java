/*
 * Lets a user upgrade an account by entering a phone number, password and SMS code, with the phone
 * optionally filled from a router extra. initView binds views, styles the agreement links and
 * attaches text watchers that keep the register button enabled only while all three fields have
 * text; initData then injects the extra and creates a RegisterPresenter. Button taps go to the
 * presenter for the SMS countdown, registration and going to login, and the presenter can report
 * back through the RegisterContract.View setters for the code button, the account-exists row and
 * the code-error hint.
 */
package com.ys7.enterprise.account.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;

/**
 * 账号升级页面
 */
@Route(path = "/account/AccountUpgradeActivity")
public class AccountUpgradeActivity extends YsBaseActivity implements RegisterContract.View {


    /**
     * Optional phone number from the router extra; injected in initData and used only if it passes
     * PhoneUtil.isPhoneNumber.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phoneNumber;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.tvCodeWrong)
    TextView tvCodeWrong;
    @BindView(R2.id.ll_account_exist)
    LinearLayout llAccountExist;

    @BindView(R2.id.etPassword)
    EditText etPassword;

    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.tvTip)
    TextView tvTip;

    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;


    @BindView(R2.id.ibVisibility)
    YsTextView ibVisibility;
    @BindView(R2.id.ibClearPhone)
    YsTextView ibClearPhone;
    @BindView(R2.id.ibClearPassword)
    YsTextView ibClearPassword;
    @BindView(R2.id.ibClearCode)
    YsTextView ibClearCode;


    /**
     * Created in initData and replaceable through setPresenter; every button action and the
     * countdown go through it.
     */
    private RegisterContract.Presenter presenter;


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_account_upgrade;
    }


    @Override
    protected void initData() {
        // Injection must come before the check below, otherwise phoneNumber is still null;
        // initData also writes to etPhone, so the views must already be bound in initView.
        ARouter.getInstance().inject(this);
        //获取phone号码，并进行格式校验
        //如果合法，就填充到etPhone中，不合法，保持空
        if (phoneNumber != null && PhoneUtil.isPhoneNumber(phoneNumber)) {
            etPhone.setText(phoneNumber);
        }


        // The presenter receives this view, through whose RegisterContract.View methods it can
        // drive the code button and the error hints.
        presenter = new RegisterPresenter(this);
    }


    /**
     * 设置协议文本样式
     */
    private void setupAgreementText() {
        tvAgreement.setText(buildAgreementText());
        // LinkMovementMethod lets the clickable spans react to taps; the transparent highlight
        // hides the colored background drawn while a link is pressed.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    private void updateRegisterButton() {
        // Only checks that all three fields are non-empty, e.g. phone and password filled but code
        // empty leaves the button disabled; the phone format is checked later, when the button is
        // tapped.
        final boolean enable = !TextUtils.isEmpty(etPhone.getText().toString())
                && !TextUtils.isEmpty(etPassword.getText().toString())
                && !TextUtils.isEmpty(etCode.getText().toString());

        btnRegister.setEnabled(enable);
    }

    @Override
    protected void initView() {

        // Binding must come first, since every following step uses the bound fields.
        ButterKnife.bind(this);
        setupAgreementText();
        // The title bar's right button finishes the activity through a listener that routes its
        // clicks past SingleClickAspect.
        titleBar.setRightClickListener(new AccountUpgradeActivity$1(this));


        // Each watcher re-evaluates the register button and shows its field's clear button only
        // while the field has text; onTextChanged also fires for setText, so the clear buttons and
        // the initial phone fill update both.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
                ibClearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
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
                updateRegisterButton();
                ibClearCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown before teardown so it does not keep running after the
        // screen is gone.
        presenter.cancelCountdown();
        super.onDestroy();
    }


    /**
     * The annotation uses R2 ids, as ButterKnife requires in library modules, while the body
     * compares R.id values with if/else because library ids are not compile-time constants and
     * cannot be switch cases.
     */
    @OnClick({R2.id.ibClearPhone, R2.id.tvGoToLogin, R2.id.tvGetCode,  R2.id.ibClearPassword, R2.id.ibVisibility, R2.id.ibClearCode, R2.id.btnRegister})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ibVisibility) {
            // Selected means the password is shown as plain text; each tap flips the state, the
            // icon and the transformation together.
            if (ibVisibility.isSelected()) {
                ibVisibility.setSelected(false);
                ibVisibility.setText(R.string.ys_icon_password_invisible);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility.setSelected(true);
                ibVisibility.setText(R.string.ys_icon_password_visible);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation can move the cursor, so it is placed after the trimmed
            // text.
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        } else if (i == R.id.ibClearPhone) {
            etPhone.setText("");
        } else if (i == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (i == R.id.tvGetCode) {
            //先校验账号是否存在
            presenter.startSmsCountdown(etPhone.getText().toString());
        } else if (i == R.id.ibClearCode) {
            etCode.setText("");
        } else if (i == R.id.btnRegister) {
            //校验手机号的合法性
            if (!PhoneUtil.isPhoneNumber(etPhone.getText().toString())) {
                // An invalid phone number stops here without any message to the user.
                return;
            }
            // The last argument is passed as an empty string.
            presenter.registerAccount(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString(), "");
        } else if (i == R.id.tvGoToLogin) {
            presenter.toLogin();
        }
    }


    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        // Replaces the presenter created in initData.
        this.presenter = presenter;
    }




    @Override
    public void setSendCodeEnable(boolean enable) {
        tvGetCode.setEnabled(enable);
    }


    @Override
    public void setSendCodeTxt(String text) {
        tvGetCode.setText(text);
    }


    @Override
    public void showAccountExist(boolean show) {
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when it
        // appears.
        llAccountExist.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showSmsCodeError(boolean show) {
        tvCodeWrong.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach the hosting activity.
        return this;
    }

    private SpannableString buildAgreementText() {
        getResources().getString(R.string.ys_update_agreement);
        // The fetched text is passed twice, as the full text and as the fourth argument, together
        // with the service protocol, privacy policy and statement URLs from PackageConfigUtil.
        String fullText = getResources().getString(R.string.ys_update_agreement2);
        return PrivateServiceUtil.makeSpannableString(
                this,
                false,
                fullText,
                fullText,
                PackageConfigUtil.getServiceProtocol(),
                PackageConfigUtil.getPrivatePolicy(),
                PackageConfigUtil.getAppShengmingUrl());
    }

}
