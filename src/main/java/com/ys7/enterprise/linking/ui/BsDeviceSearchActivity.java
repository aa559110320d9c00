/*
 * Shows the result of checking one device and routes the user onward. ARouter fills the launch
 * extras, initData hands them to a DeviceSearchPresenter, and the presenter calls back into the
 * view methods here to show a probe result, the error page, the manual serial and code input page,
 * or dialogs. Each result callback draws the name and picture through showDeviceInfo, then sets
 * the status text, the visibility and label of btnResult, and usually an Integer tag on it. A
 * later btnResult click, or a return with REQUEST_CODE_BS1, reads that tag back for the presenter.
 * Manual entry through startSearch also runs a local probe, capability and step-config chain that
 * ends on the Wi-Fi config screen when a device type is known.
 */
package com.ys7.enterprise.linking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.HighRiskDeviceDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OpenSdkLinkingApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.contract.DeviceSearchContract;
import com.ys7.enterprise.linking.ui.other.HkChooseActivateActivity;
import com.ys7.enterprise.linking.ui.presenter.DeviceSearchPresenter;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.tools.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 不管是快速添加，还是输入序列号添加，最后都跳到这里，设备检测
 */
@Route(path = "/linking/BsDeviceSearchActivity")
public class BsDeviceSearchActivity extends LinkingBaseActivity
        implements DeviceSearchContract.View {

    /**
     * onActivityResult tells the two returns apart by these codes: HK_BIND comes back from
     * BindFailedActivity via toModifyVerifyCode, and BS1 from SelectNetModelActivity via toRS2.
     */
    public static final int REQUEST_CODE_HK_BIND = 0x01;
    public static final int REQUEST_CODE_BS1 = 0x02;

    /**
     * These are injected launch extras and are null when absent; the getters below map null or
     * empty to an empty string.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String deviceVerifyCode;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    @Autowired(name = "APP_ID")
    String appId;
    /**
     * When true, initData starts activation instead of searching at once; isFromInput also passes
     * it to DeviceOfflineRemindActivity.
     */
    @Autowired(name = "FROM_INPUT")
    boolean fromInput;
    /**
     * Passed to the presenter's setSkipAuth in initData.
     */
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;
    /**
     * Forwarded to presenter.addDevice and used as the last fallback in isSubDevice.
     */
    @Autowired(name = "IS_DETECTOR")
    boolean isDetector;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.llQueryingCamera)
    LinearLayout llQueryingCamera;
    @BindView(R2.id.llCameraList)
    RelativeLayout llCameraList;
    @BindView(R2.id.llErrorPage)
    LinearLayout llErrorPage;
    @BindView(R2.id.rlInputLayout)
    LinearLayout rlInputLayout;
    @BindView(R2.id.etSeriesNumber)
    EditText etSeriesNumber;
    @BindView(R2.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;
    @BindView(R2.id.tvFailedMsg)
    TextView tvFailedMsg;

    /**
     * Used only by the manual-entry chain (startSearch, probeDeviceInfo, loadDeviceCapacity,
     * navigateToAutoWifiConfig); the presenter has its own config, read through getDeviceConfig.
     */
    final DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
    @BindView(R2.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R2.id.tvDeviceName)
    TextView tvDeviceName;
    /**
     * The Integer tag set by the result callbacks is what a click or a BS1 return passes to
     * presenter.selectDeviceType; a null tag means loadDeviceInfo is called instead.
     */
    @BindView(R2.id.btnResult)
    Button btnResult;
    @BindView(R2.id.tvStatus)
    TextView tvStatus;
    @BindView(R2.id.tvAlert)
    TextView tvAlert;
    @BindView(R2.id.btnRetry)
    Button btnRetry;

    /**
     * Assigned only through setPresenter, and it must be set before initData runs.
     */
    private DeviceSearchContract.Presenter presenter;
    @BindView(R2.id.tvHcNote)
    TextView tvHcNote;
    /**
     * Created in initView; the show and hide methods for it rely on that having happened.
     */
    private HighRiskDeviceDialog highRiskDeviceDialog;

    /**
     * Confirm is enabled only when both fields have text after trimming; for example, a serial of
     * two spaces with any code leaves it disabled.
     */
    private void updateConfirmButtonState() {
        if (TextUtils.isEmpty(etSeriesNumber.getText().toString().trim())
                || TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            tvComfirm.setEnabled(false);
        } else {
            tvComfirm.setEnabled(true);
        }
    }

    private void showHcNoticeDialog() {
        final Dialog dialog = new Dialog(this, R.style.ysCommonDialog);
        dialog.setContentView(R.layout.ys_dialog_hc_notice);
        // Padding is cleared and the size set to wrap content so the notice layout decides the
        // dialog's size.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        View btnOk = dialog.findViewById(R.id.btnOk);
        // The OK click goes through the single-click listener, which dismisses this dialog.
        btnOk.setOnClickListener(new BsDeviceSearchActivity$16(this, dialog));
        dialog.setCancelable(true);
        // The back key can close the dialog; a tap outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Posts a QrLoginEvent first. Either branch then shows the waiting dialog and starts
     * probeDeviceInfo, whose two callbacks both dismiss that dialog.
     */
    public void addDevice(String deviceSerial) {
        QrLoginEvent qrLoginEvent = new QrLoginEvent();
        EventBus.getDefault().post(qrLoginEvent);
        String type = "1";
        if (TextUtils.equals(type, "2")) {
            AddTypeQueryRequest addTypeQueryRequest = new AddTypeQueryRequest();
            addTypeQueryRequest.setDeviceSerial(deviceSerial);
            showWaitingDialog(null);
            probeDeviceInfo();
        } else {
            showWaitingDialog(null);
            probeDeviceInfo();
        }
    }


    /**
     * Like the other device* callbacks, this draws the device info first, then the status, the
     * button and its tag, the alert, and the notice link.
     */
    @Override
    public void deviceAddedBySelfNvr(String deviceName, String defaultPicUrl, String defaultPicPath) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        tvStatus.setText(R.string.ys_device_added);
        tvStatus.setVisibility(View.VISIBLE);
        btnResult.setVisibility(View.VISIBLE);
        // This tag is read back by onViewClicked or onActivityResult and handed to
        // selectDeviceType.
        btnResult.setTag(20020);
        tvAlert.setVisibility(View.GONE);
        showHcButton(false);
    }

    @Override
    public void deviceOfflineAddedByOthers(String deviceName, String defaultPicUrl, String defaultPicPath) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        tvStatus.setText(R.string.ys_device_added_by_others);
        tvStatus.setVisibility(View.VISIBLE);
        // The button is hidden but still tagged, so only a REQUEST_CODE_BS1 return in
        // onActivityResult can route this tag.
        btnResult.setVisibility(View.GONE);
        btnResult.setTag(20024);
        tvAlert.setVisibility(View.GONE);
        showHcButton(false);
    }

    @Override
    public void deviceOfflineAddedBySelf(String deviceName, String defaultPicUrl, String defaultPicPath,
                                         boolean isSupportForcedUpgrading, boolean goldenNameCanBeModified) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        // Without forced-upgrade support, the alert replaces the button and the tag keeps whatever
        // an earlier callback set.
        if (isSupportForcedUpgrading) {
            btnResult.setVisibility(View.VISIBLE);
            btnResult.setTag(20029);
            // The sub-device label matters: onViewClicked compares this text and then calls
            // notifySubDeviceAdded instead of tag routing.
            btnResult.setText(goldenNameCanBeModified ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
            tvAlert.setVisibility(View.GONE);
        } else {
            btnResult.setVisibility(View.GONE);
            tvAlert.setVisibility(View.VISIBLE);
        }
        tvStatus.setText(R.string.ys_device_added);
        tvStatus.setVisibility(View.VISIBLE);
        showHcButton(false);
    }

    @Override
    public void deviceOfflineNotAdded(String deviceName, String defaultPicUrl, String defaultPicPath,
                                      boolean goldenNameCanBeModified) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        // INVISIBLE rather than GONE keeps the status line's space in the layout.
        tvStatus.setVisibility(View.INVISIBLE);
        btnResult.setVisibility(View.VISIBLE);
        btnResult.setTag(20002);
        btnResult.setText(goldenNameCanBeModified ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
        tvAlert.setVisibility(View.GONE);
        // This is the only result case that shows the notice link that opens showHcNoticeDialog.
        showHcButton(true);
    }

    @Override
    public void deviceOnlineAddedByOthers(String deviceName, String defaultPicUrl, String defaultPicPath) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        tvStatus.setText(R.string.ys_device_added_by_others);
        tvStatus.setVisibility(View.VISIBLE);
        btnResult.setVisibility(View.GONE);
        btnResult.setTag(20022);
        tvAlert.setVisibility(View.GONE);
        showHcButton(false);
    }

    @Override
    public void deviceOnlineAddedBySelf(String deviceName, String defaultPicUrl, String defaultPicPath,
                                        boolean isSupportForcedUpgrading, boolean goldenNameCanBeModified) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        if (isSupportForcedUpgrading) {
            // A non-empty appId hides the button, but the tag and label below are still set.
            if (!TextUtils.isEmpty(appId)) {
                //来自于第三方
                btnResult.setVisibility(View.GONE);
            } else {
                btnResult.setVisibility(View.VISIBLE);
            }
            btnResult.setTag(20020);
            // Here the fallback label is the device-check text rather than the network one used in
            // the offline cases.
            btnResult.setText(goldenNameCanBeModified ? R.string.ys_scan_connet_sub : R.string.ys_device_check);
            tvAlert.setVisibility(View.GONE);
        } else {
            btnResult.setVisibility(View.GONE);
            tvAlert.setVisibility(View.VISIBLE);
        }
        tvStatus.setText(R.string.ys_device_added);
        tvStatus.setVisibility(View.VISIBLE);
        showHcButton(false);
    }

    /**
     * No picture is passed, so the default drawable shows. The tag and the notice link keep their
     * previous state.
     */
    @Override
    public void deviceSearchFailed(String deviceName, String msg) {
        showDeviceInfo(deviceName, null, null);
        tvStatus.setText(msg);
        tvStatus.setVisibility(View.VISIBLE);
        btnResult.setVisibility(View.GONE);
        tvAlert.setVisibility(View.GONE);
    }

    /**
     * Like the three getters below, this never returns null: a null or empty value becomes an
     * empty string.
     */
    @Override
    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    @Override
    public String getDeviceSerial() {
        return TextUtils.isEmpty(deviceSerial) ? "" : deviceSerial;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getDeviceType() {
        return TextUtils.isEmpty(deviceType) ? "" : deviceType;
    }

    @Override
    public String getDeviceVerifyCode() {
        return TextUtils.isEmpty(deviceVerifyCode) ? "" : deviceVerifyCode;
    }

    @Override
    public void hideCameraPage() {
        llCameraList.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorPage() {
        llErrorPage.setVisibility(View.GONE);
    }

    @Override
    public void hideHighRiskDeviceDialog() {
        highRiskDeviceDialog.dismiss();
    }

    /**
     * Leaving the input page also restores the add-device title that showInputPage replaced.
     */
    @Override
    public void hideInputPage() {
        titleBar.setTitle(R.string.ys_add_device);
        rlInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchProgressBar() {
        llQueryingCamera.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Injection must come first so the flags read below hold the launch extras.
        ARouter.getInstance().inject(this);
        // The local reference is used only for setSkipAuth; later calls go through the presenter
        // field that setPresenter assigns.
        DeviceSearchPresenter deviceSearchPresenter = new DeviceSearchPresenter(this);
        LG.d("fromInput===========================" + fromInput);
        deviceSearchPresenter.setSkipAuth(isRescanHikDevice);
        // The input flow starts activation. Otherwise the progress view shows, the presenter gets
        // the injected values, and retrySearch starts the search.
        if (fromInput) {
            presenter.startActivation();
        } else {
            llQueryingCamera.setVisibility(View.VISIBLE);
            // 把参数拼凑起来
            presenter.addDevice(deviceSerial, deviceVerifyCode, deviceType, appId, isDetector);
            presenter.retrySearch();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Appends a 9-character LengthFilter to the existing filters instead of replacing them;
        // for example, with 2 existing filters the new array has 3 slots and the limit goes in
        // slot 2.
        InputFilter[] filters = etSeriesNumber.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        int length = filters.length;
        if (length > 0) {
            System.arraycopy(filters, 0, newFilters, 0, length);
        }
        newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(9);
        etSeriesNumber.setFilters(newFilters);
        // Consumes the IME search action so pressing it does nothing; other actions keep their
        // default handling.
        etSeriesNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//按下搜索键 不做任何操作
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The title bar back button finishes the activity through the single-click listener,
        // unlike the hardware back handled in onBackPressed.
        titleBar.setNavBackListener(new BsDeviceSearchActivity$2(this));

        etSeriesNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        highRiskDeviceDialog = new HighRiskDeviceDialog(this);
        // Negative finishes the screen. Positive opens DeviceOfflineRemindActivity with the same
        // values the getters return, then dismisses the dialog.
        highRiskDeviceDialog.setOnButtonClickListener(new HighRiskDeviceDialog.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                DeviceOfflineRemindActivity.newInstance(BsDeviceSearchActivity.this, getDeviceSerial(),
                        getDeviceVerifyCode(), getDeviceType(), isFromInput(), getAppId());
                highRiskDeviceDialog.dismiss();
            }
        });
    }

    @Override
    public boolean isFromInput() {
        return fromInput;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code returned by BindFailedActivity is submitted with checkAndAdd true; a return
        // with no data does nothing.
        if (requestCode == REQUEST_CODE_HK_BIND) {
            if (data != null) {
                String verifyCode = data.getStringExtra("deviceVerifyCode");
                presenter.submitVerifyCode(verifyCode, true);
            }
        } else if (requestCode == REQUEST_CODE_BS1) {
            // A stored probe result that succeeded is routed like a btnResult click but without
            // the RS2 and sub-device checks. Otherwise, a returned mode containing wifi starts a
            // new probe.
            BaseResponse result = presenter.getProbeResult();
            if (result != null && result.succeed()) {
                if (btnResult.getTag() == null) {
                    presenter.loadDeviceInfo();
                } else {
                    presenter.selectDeviceType((Integer) btnResult.getTag());
                }
            } else if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                String mode = bundle.getString("mode");
                if (mode != null && mode.contains("wifi")) {
                    presenter.probeDevice();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In the input flow with the input page hidden, back returns to the input page and hides
        // the other panels instead of leaving.
        if (presenter.isInputSearch() && rlInputLayout.getVisibility() != View.VISIBLE) {
            showInputPage();
            hideCameraPage();
            hideErrorPage();
            hideSearchProgressBar();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R2.id.tvComfirm, R2.id.btnRetry, R2.id.btnResult, R2.id.tvHcNote})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvComfirm) {
            // Checks the serial and then the code, stopping at the first blank one with its own
            // toast.
            if (TextUtils.isEmpty(etSeriesNumber.getText().toString().trim())) {
                ToastUtils.toast(getString(R.string.ys_serial_add_hint));
                return;
            }
            if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                ToastUtils.toast(getString(R.string.ys_code_add_hint_1));
                return;
            }
            startSearch();

        } else if (i == R.id.btnRetry) {
            // Retry only asks the presenter to search again; the local probe chain is not rerun.
            presenter.retrySearch();

        } else if (i == R.id.btnResult) {
            // The order matters. An RS2 device goes to toRS2 first, then the sub-device text
            // check applies, then the tag routing.
            if (presenter.isRs2Device()) {
                toRS2();
            } else if (TextUtils.equals(btnResult.getText().toString(), getString(R.string.ys_scan_connet_sub))) {
                presenter.notifySubDeviceAdded();
            } else {
                // A null tag, whether set by probeDeviceInfoSucceed or never set, means
                // loadDeviceInfo.
                if (btnResult.getTag() == null) {
                    presenter.loadDeviceInfo();
                } else {
                    presenter.selectDeviceType((Integer) btnResult.getTag());
                }
            }

        } else if (i == R.id.tvHcNote) {
            showHcNoticeDialog();

        }
    }

    @Override
    public void probeDeviceInfoSucceed(String deviceName, String defaultPicUrl, String defaultPicPath,
                                       boolean goldenNameCanBeModified) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        tvStatus.setVisibility(View.INVISIBLE);
        btnResult.setVisibility(View.VISIBLE);
        // The null tag makes the next btnResult click or BS1 return call loadDeviceInfo.
        btnResult.setTag(null);
        btnResult.setText(goldenNameCanBeModified ? R.string.ys_scan_connet_sub : R.string.ys_scan_add);
        showHcButton(false);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_search_activity;
    }

    @Override
    public void setHighRiskInfo(String deviceImgUrl, String deviceName, String deviceSerial) {
        // Does nothing if initView has not created the dialog yet.
        if (highRiskDeviceDialog != null) {
            highRiskDeviceDialog.showInfo(deviceImgUrl, deviceName, deviceSerial);
        }
    }

    @Override
    public void setPresenter(DeviceSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCameraPage() {
        llCameraList.setVisibility(View.VISIBLE);

    }

    @Override
    public void showDeviceAddLimitDialog() {
        DeviceAddLimitDialogUtil.show(this);
    }

    @Override
    public void showErrorPage() {
        llErrorPage.setVisibility(View.VISIBLE);


    }

    public void showHcButton(boolean isShow) {
        tvHcNote.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHighRiskDeviceDialog() {
        highRiskDeviceDialog.showDialog();

    }

    @Override
    public void showInputPage() {
        titleBar.setTitle(R.string.ys_added_device_from_input);
        rlInputLayout.setVisibility(View.VISIBLE);
        etVerificationCode.setHint("请输入设备验证码");
    }

    @Override
    public void showRequireCodeDialog(boolean checkAndAdd) {
        final int title = R.string.ys_add_device_require_code_title;
        final int msg = R.string.ys_add_device_require_code_msg;
        // Inflated with no parent; the dialog builder hosts the view.
        View view = LayoutInflater.from(BsDeviceSearchActivity.this).inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText codeEditText = view.findViewById(R.id.new_password);
        // Drops input that is exactly one space or one newline, as when typed one at a time; for
        // example, pasting a b keeps its space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // The 50-character cap runs before the space filter.
        codeEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50),
                filter});
        TextView message1 = view.findViewById(R.id.message1);
        TextView message2 = view.findViewById(R.id.message2);
        // Only the first message line is used, filled with the fixed require-code text.
        message2.setVisibility(View.GONE);
        message1.setText(msg);
        EZDialog.Builder builder = new EZDialog.Builder(BsDeviceSearchActivity.this);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setView(view);
        // Hides the keyboard and submits the typed code with the checkAndAdd flag this dialog was
        // opened with.
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
                presenter.submitVerifyCode(codeEditText.getText().toString(), checkAndAdd);
            }
        });
        // Cancel and the negative button only hide the keyboard and submit nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            }
        });
        final EZDialog dialog = builder.show();
        // Confirm starts disabled and grey until text is entered.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length above zero enables it, so clearing the field disables and greys it again.
                boolean isInputValid = s.length() > 0 ? true : false;
                dialog.getPositiveButton().setEnabled(isInputValid);
                dialog.getPositiveButton().setTextColor(isInputValid ? getResources().getColor(R.color.ys_c1)
                        : getResources().getColor(R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showSearchProgressBar() {
        llQueryingCamera.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSmartScreenOfflineDialog(String deviceName, String defaultPicUrl, String defaultPicPath) {
        showDeviceInfo(deviceName, defaultPicUrl, defaultPicPath);
        btnResult.setVisibility(View.GONE);
        showHcButton(false);
        EZDialog ezDialog = new EZDialog.Builder(this)
                .setMessage(R.string.ys_smart_screen_offline_notice)
                .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        ezDialog.show();
    }

    @Override
    public void showSmartScreenOfflineDialog(String deviceName, String deviceImgUrl) {
    }

    @Override
    public void toHkChooseActivateActivity(DeviceConfigInfo deviceConfigInfo) {
        HkChooseActivateActivity.open(getActivity(), deviceConfigInfo);
    }

    @Override
    public void toModifyVerifyCode(DeviceConfigInfo deviceConfigInfo) {
        // The returned deviceVerifyCode extra arrives in onActivityResult under
        // REQUEST_CODE_HK_BIND.
        BindFailedActivity.open(getActivity(), REQUEST_CODE_HK_BIND, deviceConfigInfo);
    }

    @Override
    public void toRS2() {
        Intent intent = new Intent(this, SelectNetModelActivity.class);
        intent.putExtra("deviceSerial", getDeviceSerial());
        // The result is handled under REQUEST_CODE_BS1 in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_BS1);
    }


    /**
     * Does nothing when the local config has no device type. Otherwise it fetches the step config,
     * and on success or error opens AutoWifiNetConfigActivity with the config as JSON and
     * finishes.
     */
    private void navigateToAutoWifiConfig() {
        if (deviceConfigInfo.getDeviceType() != null) {
            OpenSdkApi.getDeviceConfig(deviceConfigInfo.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the config is sent without steps.
                    ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                            .withBoolean("DEVICE_IS_NET", true)
                            .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class))
                            .navigation();
                    finish();
                }

                @Override
                public void onNext(BaseResponse<List<StepBean>> listBaseResponse) {
                    dismissWaitingDialog();
                    // Steps load only from a successful response with a non-null list; the
                    // navigation below happens either way.
                    if (listBaseResponse.succeed()) {
                        List<StepBean> list = listBaseResponse.data;
                        if (list != null) {
                            deviceConfigInfo.load(list);
                        }
                    }
                    ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                            .withBoolean("DEVICE_IS_NET", true)
                            .withString("DEVICE_JSON", new Gson().toJson(deviceConfigInfo, DeviceConfigInfo.class)).navigation();
                    finish();
                }
            });
        }
    }

    /**
     * Stores the capability JSON as text only on success; success and error both continue to
     * navigateToAutoWifiConfig.
     */
    private void loadDeviceCapacity() {
        OpenSdkApi.getDeviceCapacityString(deviceConfigInfo.getDeviceSerial(), new YsCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                navigateToAutoWifiConfig();
            }

            @Override
            public void onNext(BaseResponse<JsonObject> response) {
                if (response.succeed()) {
                    JsonObject object = response.data;
                    deviceConfigInfo.setSupportExt(object.toString());
                }
                navigateToAutoWifiConfig();
            }
        });
    }

    /**
     * The probe result fills the local config before the capability call. On error only the
     * waiting dialog closes and the chain stops.
     */
    private void probeDeviceInfo() {
        OpenSdkLinkingApi.probDeviceInfo(deviceConfigInfo.getDeviceSerial(),
                deviceConfigInfo.getDeviceType(),
                new YsCallback<ProbDeviceInfoResponse>() {
                    @Override
                    public void onNext(ProbDeviceInfoResponse response) {
                        dismissWaitingDialog();
                        // Clears the saved Wi-Fi retry flag before the chain continues.
                        SPUtil.put("key_is_retry_wifi_config", false);
                        deviceConfigInfo.setDeviceInfo(response);
                        loadDeviceCapacity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                    }
                });

    }

    /**
     * Checks in order: a probe response flagged as a sub-device counts unless its model is RS2,
     * then a positive smart-child count in the presenter config, then isDetector. For example,
     * subDevice true with an RS2 model returns false without the other checks.
     */
    private boolean isSubDevice(ProbDeviceInfoResponse response) {
        if (response != null
                && response.data != null
                && response.data.subDevice) {
            return !EzDeviceUtils.isRs2(response.data.model);
        } else if (presenter.getDeviceConfig().getSupportSmartChildDev() > 0) {
            return true;
        } else {
            return isDetector;
        }
    }

    private void startSearch() {
        // Only the serial is uppercased, so abc123 becomes ABC123; the code is kept as typed.
        deviceSerial = etSeriesNumber.getText().toString().toUpperCase();
        deviceVerifyCode = etVerificationCode.getText().toString();
        deviceConfigInfo.setDeviceExtras(deviceSerial, deviceVerifyCode, "", appId);
        if (!TextUtils.isEmpty(deviceSerial)) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etSeriesNumber.getWindowToken(), 0);
            // The presenter search and the local probe chain in addDevice both start from this
            // input.
            presenter.addDevice(deviceSerial, deviceVerifyCode, deviceType, appId, isDetector);
            addDevice(deviceSerial);
        } else {
            showToast(R.string.ys_device_search_wrong_serial);
        }
    }

    /**
     * Prefers the presenter config's device type over the probe's model and returns null when
     * neither is set.
     */
    private String resolveDeviceImageUrl(ProbDeviceInfoResponse response) {
        String thumbnailUrl = null;
        if (!TextUtils.isEmpty(presenter.getDeviceConfig().getDeviceType())) {
            thumbnailUrl = EzvizUtil.getDeviceLargeImage(presenter.getDeviceConfig().getDeviceType());
        } else if (response != null && response.data != null && !TextUtils.isEmpty(response.data.model)) {
            thumbnailUrl = EzvizUtil.getDeviceLargeImage(response.data.model);
        }
        return thumbnailUrl;
    }

    /**
     * Uses the probe's display name when there is one. Otherwise it uses the model part with the
     * serial, so type X-ABC and serial S1 give ABC(S1), or a serial-number label when there is no
     * model part.
     */
    private String resolveDeviceName(ProbDeviceInfoResponse response) {
        String deviceName = null;
        if (response != null && response.data != null && !TextUtils.isEmpty(response.data.displayName)) {
            deviceName = response.data.displayName;
        } else {
            String deviceModel = parseDeviceModelFromType();
            if (TextUtils.isEmpty(deviceModel)) {
                deviceName = "序列号:" + presenter.getDeviceConfig().getDeviceSerial();
            } else {
                deviceName = deviceModel + "(" + presenter.getDeviceConfig().getDeviceSerial() + ")";
            }
        }
        return deviceName;
    }

    private void showDeviceInfo(String deviceName, final String deviceImageUrl, final String defaultPicPath) {
        // Cleared first so the previous picture does not stay while the new one loads.
        ivDeviceIcon.setImageDrawable(null);
        try {
            // Glide is skipped once the activity is finishing, but the name below is still set.
            if (!getThisActivity().isFinishing()) {
                if (!TextUtils.isEmpty(deviceImageUrl)) {
                    Glide.with(BsDeviceSearchActivity.this)
                            .load(deviceImageUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // fall back to the default picture path when the image URL fails
                                    if (!TextUtils.isEmpty(defaultPicPath)) {
                                        ivDeviceIcon.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(ivDeviceIcon)
                                                        .load(defaultPicPath)
                                                        .apply(RequestOptions.errorOf(R.drawable.results_pic_default).placeholder(R.drawable.results_pic_default))
                                                        .into(ivDeviceIcon);
                                            }
                                        });
                                    }

                                    // Returning false leaves Glide to apply the error drawable as
                                    // usual.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .apply(RequestOptions.errorOf(R.drawable.results_pic_default)
                                    .placeholder(R.drawable.results_pic_default))
                            .into(ivDeviceIcon);
                } else {
                    Glide.with(BsDeviceSearchActivity.this)
                            .load(R.drawable.results_pic_default)
                            .into(ivDeviceIcon);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDeviceName.setText(deviceName);
    }

    /**
     * Returns the part after the first hyphen, so A-B-C gives B; a type with no hyphen gives an
     * empty string.
     */
    private String parseDeviceModelFromType() {
        if (!TextUtils.isEmpty(presenter.getDeviceConfig().getDeviceType())) {
            String[] deviceTypeArray = presenter.getDeviceConfig().getDeviceType().split("-");
            if (deviceTypeArray != null && deviceTypeArray.length > 1) {
                return deviceTypeArray[1];
            }
        }
        return "";
    }

    /**
     * Gives an empty string for a null response or data, but a present data object can still give
     * null.
     */
    private String getDefaultPicPath(ProbDeviceInfoResponse response) {
        String defaultPicPath = "";
        if (response != null && response.data != null) {
            defaultPicPath = response.data.defaultPicPath;
        }
        return defaultPicPath;
    }
}
