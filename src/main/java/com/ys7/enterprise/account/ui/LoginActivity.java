/*
 * Drives the phone-and-password login screen. Text watchers and the agreement check box keep the
 * login button enabled only for a full-length phone number, a non-empty password and a ticked
 * agreement. Clicks, event-bus events and dialog callbacks pass credentials to the presenter,
 * which reaches this class only through setPresenter and is used from initData onward. A keyboard
 * listener lifts the content when the login button would sit too close to the bottom. Hidden
 * logo-tap gestures open a platform switch tool or copy internal files to external storage.
 */
package com.ys7.enterprise.account.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.ui.contract.LoginContract;
import com.ys7.enterprise.account.ui.presenter.LoginPresenter;
import com.ys7.enterprise.account.ui.widget.AccountAgreementDialog;
import com.ys7.enterprise.account.ui.widget.KeyboardHelper;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.event.AccountRegisteredEvent;
import com.ys7.enterprise.core.event.AuthCodeEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.http.response.app.LoginRecord;
import com.ys7.enterprise.tools.FileUtils;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/LoginActivity")
public class LoginActivity extends YsBaseActivity implements LoginContract.View {
    private static final int DEFAULT_LOGIN_MODE = 3;
    @BindView(R2.id.et_username)
    EditText etUsername;
    @BindView(R2.id.ibClearUsername)
    View ibClearUsername;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.ibClearPassword)
    View ibClearPassword;
    @BindView(R2.id.ibVisibility)
    YsTextView ibVisibility;
    @BindView(R2.id.btnLogin)
    Button btnLogin;
    @BindView(R2.id.checkBox)
    YsTextView checkBox;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_service)
    TextView tvService;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;

    /**
     * Filled by ARouter.inject in initView from the launching extras. It stays null when no such
     * extra was passed, and it is handed as is to presenter.showForceLogout.
     */
    @Autowired(name = "EXTRA_LOGIN_RECORD")
    LoginRecord loginRecord;

    @BindView(R2.id.layout_content)
    RelativeLayout layoutContent;

    // 键盘弹起时登录按钮与底部的最小间距
    private int minMarginPx;
    /**
     * Measured once in onCreate and added to the content height when onKeyboardShow estimates the
     * login button's gap to the bottom.
     */
    private int navigationBarHeight;

    /**
     * Assigned only in setPresenter. initData, every click branch that logs in, and both event
     * handlers dereference it.
     */
    private LoginContract.Presenter presenter;
    /**
     * Created on the first notice and reused on later ones; onDestroy dismisses it.
     */
    private AccountAgreementDialog agreementDialog;

    private final int clickHistorySize = 8;
    /**
     * Times of the last clickHistorySize logo taps from SystemClock.uptimeMillis, oldest at index
     * 0. Each counted tap shifts the array left and writes the newest time at the end. A trigger
     * replaces the array with a fresh zeroed one.
     */
    private long[] clickTimestamps = new long[clickHistorySize];
    /**
     * A trigger needs the oldest of the recorded taps to be no older than this many milliseconds.
     */
    private final long easterEggWindowMs = 2000; // 2秒窗口期

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_login;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


    @Override
    protected void initData() {
        presenter.start();
        presenter.showForceLogout(loginRecord);
    }

    @Override
    protected void initView() {
        // Must run first, because setAgreementText and the listeners below use the bound fields,
        // which are null until bind runs.
        ButterKnife.bind(this);

        setAgreementText();

        // Fills the @Autowired loginRecord from the launching intent's extras.
        ARouter.getInstance().inject(this);
        // The instance is not kept here; the presenter field changes only when setPresenter is
        // called.
        new LoginPresenter(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplies the masking that matches ibVisibility's selected flag on every edit,
                // so the field keeps following the visibility toggle.
                if (!ibVisibility.isSelected()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The clear button shows only while the field has text. The button state is then
                // recomputed, since the password is one of its conditions.
                ibClearPassword.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((TextView) findViewById(R.id.simple_btn)).setOnClickListener(new LoginActivity$4(this));

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the password watcher; the username's length feeds
                // updateLoginButtonState.
                ibClearUsername.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivLogo.setOnTouchListener((View view, MotionEvent event) -> {
            // Reacts only to finger release. The true returned below consumes every touch on the
            // logo.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // With the password reading env in any letter case, the eighth tap within
                // easterEggWindowMs opens the platform switch tool. Example: taps at uptimes 1000,
                // 1200 and so on up to 2400 ms leave 1000 in slot 0, and at 2400 the check 1000 >=
                // 400 passes. A slot still at 0 fails unless uptime is under 2000 ms.
                if (TextUtils.equals(etPassword.getText().toString().toLowerCase(), "env")) {
                    System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length-1);
                    clickTimestamps[clickTimestamps.length-1] = SystemClock.uptimeMillis();
                    if (clickTimestamps[0] >= (SystemClock.uptimeMillis()-easterEggWindowMs)) {
                        // 触发彩蛋
                        ARouter.getInstance().build("/account/SwitchPlatformToolActivity").navigation();
                        // The zeroed array means the next trigger needs eight fresh taps.
                        clickTimestamps = new long[clickHistorySize];
                    }
                }else if (TextUtils.equals(etPassword.getText().toString().toLowerCase(), "envcopy")) {
                    System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length-1);
                    clickTimestamps[clickTimestamps.length-1] = SystemClock.uptimeMillis();
                    if (clickTimestamps[0] >= (SystemClock.uptimeMillis()-easterEggWindowMs)) {
                        // 触发彩蛋
                        exportFilesToStorage();
                        clickTimestamps = new long[clickHistorySize];
                    }
                }
            }
            return true;
        });
    }
    @Override
    public void onBackPressed() {
        // The activity finishes in both branches. The guide route is opened first only when
        // LifecycleList reports no GuideMainActivity.
        if(LifecycleList.activityExist("GuideMainActivity")) {
            finish();
        } else {
            ARouter.getInstance().build("/LoginGuide/GuideMainActivity").navigation();
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are cached once here for onKeyboardShow, which runs on every keyboard
        // appearance.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        minMarginPx = ViewUtil.dp2px(this, 10.0f);

        // The helper reports keyboard show and hide with a height. The listener below moves
        // layoutContent by changing its top margin.
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.attach();
        keyboardHelper.setOnKeyboardStatusChangeListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                // Restores the resting position by zeroing the top margin. setLayoutParams is
                // called only when the margin changed, which avoids a needless relayout.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(marginLayoutParams);
                }
            }

            @Override
            public void onKeyboardShow(int height) {
                int[] location = new int[2];
                btnLogin.getLocationOnScreen(location);
                int btnLoginY = location[1];
                // Estimated gap in pixels between the button's bottom edge and the bottom of the
                // content height plus the navigation bar.
                int btnMarginBottom = layoutContent.getHeight() + navigationBarHeight - btnLoginY - btnLogin.getHeight();

                // A gap below minMarginPx becomes a negative top margin that lifts the content by
                // exactly the shortfall. Example: a gap of -80 with minMarginPx 30 gives topMargin
                // -110, after which the gap is 30.
                if (btnMarginBottom < minMarginPx) {
                    int topMargin = btnMarginBottom - minMarginPx;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    marginLayoutParams.topMargin = topMargin;
                    layoutContent.setLayoutParams(marginLayoutParams);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    // There is enough room, so any earlier lift is undone.
                    if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(marginLayoutParams);
                    }
                }
            }
        });
        // Posted to the view's queue, so MainTabActivity is removed from LifecycleList after
        // onCreate returns rather than during it.
        tvAgreement.post(new Runnable() {
                             @Override
                             public void run() {
                             LifecycleList.remove("MainTabActivity");
                             }
                         }
        );
    }

    @Override
    public void onDestroy() {
        // Dismissed before the activity is destroyed, because the dialog was created with this
        // activity as its context.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthCodeEvent event) {
        // A login with the received code is sent only when both fields still hold text; otherwise
        // the event is dropped.
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            presenter.loginByPassword(username, password, event.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountRegisteredEvent event) {
        // Logs in with the credentials carried by the event rather than the fields, passing null
        // for the code.
        presenter.loginByPassword(event.username, event.password, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, only for this fixed platform key. It clears the stored SaaS
        // hardware code, logs that, and records the key as the last platform key.
        if ("bc284a95133462f648abcb8d4e26624d".equals(MMKVUtil.getPlatformKey())) {
            MMKVUtil.setSaasHardwareCodeFromware("");
            YLog.log("LoginActivity", "onResume", " MMKVUtil.setSaasHardwareCodeFromware(\"\")");
            MMKVUtil.setLastPlatformKey("bc284a95133462f648abcb8d4e26624d");
        }
    }


    @OnClick({R2.id.ibClearUsername, R2.id.ibClearPassword, R2.id.ibVisibility, R2.id.tvForgetPassword, R2.id.btnLogin, R2.id.tvRegister, R2.id.checkBox, R2.id.tv_service, R2.id.tv_private, R2.id.tv_business, R2.id.ys_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibClearUsername) {
            etUsername.setText("");
        } else if (id == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (id == R.id.ibVisibility) {
            // The selected flag, the icon text and the masking are switched together. The password
            // watcher reads the same flag on every edit.
            if (ibVisibility.isSelected()) {
                ibVisibility.setSelected(false);
                ibVisibility.setText(R.string.ys_icon_password_invisible);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility.setSelected(true);
                ibVisibility.setText(R.string.ys_icon_password_visible);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor at the trimmed length. That is the end unless the password ends in
            // spaces: for "abc  " it lands at 3.
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        } else if (id == R.id.tvForgetPassword) {
            String username = etUsername.getText().toString();
            presenter.openForgetPassword(username);
        } else if (id == R.id.ys_back) {
            onBackPressed();
        } else if (id == R.id.btnLogin) {
            // The agreement must be ticked; otherwise a toast is shown and nothing is stored or
            // sent.
            if (!checkBox.isFontSelected()) {
                showToast("请阅读并勾选协议");
                return;
            }
            // Resets the stored video monitor type to 1 and clears the saved group serial and name
            // before any attempt. This happens even when the phone check below then rejects the
            // attempt.
            SPUtil.putInt("key_video_monitor_type", 1);
            SPUtil.putString("key_video_monitor_group_serial", "");
            SPUtil.putString("key_video_monitor_group_name", "");

            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            // An invalid phone number stops the click here without calling the presenter.
            if (!PhoneUtil.checkPhone(username)) {
                return;
            }
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                presenter.login(username, password);
            }
        } else if (id == R.id.tvRegister) {
            String username = etUsername.getText().toString().trim();
            presenter.openRegister(username);
        } else if (id == R.id.checkBox) {
            // Flips the icon and its selected flag together. The login button state follows, since
            // the agreement is one of its conditions.
            if (checkBox.isFontSelected()) {
                checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor), false);
            } else {
                checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel), true);
            }
            updateLoginButtonState();
        } else if (id == R.id.tv_service) {
            // Each of the three document links opens the same web route with its own address and
            // title. Both protocol titles format their string resource with the same fixed name.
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
            // The business licence uses a fixed image address and a fixed title instead of package
            // configuration.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", "https://static.vendor.example/mall/business_license.jpg")
                    .withString("TITLE", "营业执照")
                    .navigation();
        }
    }

    private void updateLoginButtonState() {
        // Recomputed from both text watchers and the check box toggle. Enabled only when the
        // username has exactly Constants.PHONE_NUMBER_LENGTH characters, the password is not empty
        // and the agreement box is ticked.
        btnLogin.setEnabled(!TextUtils.isEmpty(etUsername.getText())
                && etUsername.getText().length() == Constants.PHONE_NUMBER_LENGTH
                && !TextUtils.isEmpty(etPassword.getText())
                && checkBox.isFontSelected());
    }

    @Override
    public void setUsername(String username) {
        // username must not be null, because its length is read to put the cursor at the end.
        etUsername.setText(username);
        etUsername.setSelection(username.length());
    }

    @Override
    public void showExpiredDialog(String message) {
        // The confirm button's listener does nothing of its own.
        new EZDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    @Override
    public void showForceLogoutDialog(String message) {
        // The builder gets setCancelable(false); the acknowledgement button dismisses the dialog
        // explicitly.
        new EZDialog.Builder(this).setTitle(R.string.ys_login_force_out_title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ys_known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
    }

    @Override
    public void showNormalAccountNoticeDialog(String message) {
        // One dialog instance is kept and shown again on later notices. Agreeing hands control
        // back to the presenter to retry.
        if (agreementDialog == null) {
            agreementDialog = new AccountAgreementDialog(this, new AccountAgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    presenter.retryLogin();
                }
            });
        }
        agreementDialog.show();

    }

    @Override
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(btnLogin);
    }

    @Override
    public void waitingDelay() {
        // Delays the waiting dialog until the calling thread's message queue goes idle. Returning
        // false removes the handler, so it fires only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                showWaitingDialog("正在登录");
                return false;
            }
        });
    }

    @Override
    public void showWaitingDialog(String msg) {
        // Shows the ys_logining_txt resource whatever msg holds, so waitingDelay's text is
        // replaced too.
        super.showWaitingDialog(getResources().getString(R.string.ys_logining_txt));
    }

    private void setAgreementText() {
        // Builds the agreement sentence with the service protocol and login privacy addresses as
        // spans. LinkMovementMethod lets those spans take taps, and the transparent highlight
        // hides the pressed colour.
        SpannableString agreement = PrivateServiceUtil.makeSpannableStringLoginAndRegist(this, false,
                getResources().getString(R.string.ys_register_agreement2), PackageConfigUtil.getServiceProtocol(),
                PackageConfigUtil.getLoginPrivateUrl());
        tvAgreement.setText(agreement);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Entry point for other screens. It opens this login screen only once a platform has been
     * selected, and platform selection otherwise.
     */
    public static void toLogin(Context context) {
        if (MMKVUtil.isPlatformSelected()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        else {
            context.startActivity(new Intent(context, SelectPlatformActivity.class));
        }
    }

    /**
     * 导出files目录下的文件到应用根目录的other文件夹
     */
    private void exportFilesToStorage() {
        // Both storage permissions must already be granted. Otherwise the method returns silently
        // and never asks for them.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            final String packageName = getPackageName();
            // Source subfolder under the internal files directory: a fixed name for the one
            // package name checked here, and the package name otherwise.
            final String folderName = TextUtils.equals("com.ys7.enterprise", packageName) ? "YsClient" : packageName;
            // The copy runs on a background thread so the UI thread is not blocked. Each result is
            // posted back through runOnUiThread before showToast is called.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        FileUtils.copyFolder(getFilesDir().getPath()+"/"+folderName, FileUtil.getAppRootDir()+"/other");
                    } catch (RuntimeException e) {
                        runOnUiThread(() -> showToast("failed"));
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("success");
                        }
                    });
                }
            }.start();
        }
    }
}
