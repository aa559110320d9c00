/*
 * Collects a device serial and a verification code from two text fields and hands them to the
 * linking screen. Text watchers on both fields keep the confirm button enabled only while both
 * hold non-blank text. A click re-checks the fields, then routes to the Wi-Fi config screen with
 * the trimmed values and a DeviceConfigInfo built from them. A second path, addDevice, asks
 * DeviceApi for the app tied to the serial and code, then opens a ChooseDeviceAppDialog whose
 * confirm launches that app through AppHelper. Route extras arrive through ARouter injection in
 * initData.
 */
package com.ys7.enterprise.workbench.ui.bs1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.request.app.GetDeviceApplRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.EquipmentIsolation;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.utils.AppHelper;
import com.ys7.enterprise.workbench.view.ChooseDeviceAppDialog;

//添加设备、输入序列号
@Route(path = "/workbench/EnterDeviceSerialActivityBS1")
public class EnterDeviceSerialActivityBS1 extends YsBaseActivity {
    @BindView(R.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R.id.etDeviceSerial)
    EditText etDeviceSerial;
    @BindView(R.id.tvComfirm)
    Button tvComfirm;
    /**
     * Stays null until showChooseDeviceAppDialog first runs and is replaced on each later call;
     * addDevice checks it so that no new query starts while a dialog is on screen.
     */
    ChooseDeviceAppDialog chooseAppDialog;
    @BindView(R.id.etVerificationCode)
    EditText etVerificationCode;

    /**
     * Set by ARouter injection from the EXTRA_ names; when an extra is missing, the int and long
     * keep their current value, which is 0 unless already set.
     */
    @Autowired(name = "EXTRA_FEEDBACK")
    int isFeedBack;
    @Autowired(name = "EXTRA_APPID")
    long appId;
    @Autowired(name = "EXTRA_REASON")
    String reason;

    @Override
    protected void initData() {
        // Runs the generated Autowired injector, which reads the three extras from getIntent().
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_enter_device_serial;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Both watchers call updateConfirmButton on every change, so the button reflects the
        // latest state of both fields whichever one the user edits.
        etDeviceSerial.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerificationCode.setHint("请输入设备验证码");

        etVerificationCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables the button only when both fields are non-empty after trimming; for example, a serial
     * of three spaces trims to an empty string and disables it.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(etDeviceSerial.getText().toString().trim())
        ||TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            tvComfirm.setEnabled(false);
        } else {
            tvComfirm.setEnabled(true);
        }
    }

    /**
     * Checks the serial first and the code second, toasting only the first one that is blank, so
     * nothing is routed unless both have text.
     */
    @OnClick(R.id.tvComfirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvComfirm) {
            if (TextUtils.isEmpty(etDeviceSerial.getText().toString().trim())) {
                ToastUtils.toast("请输入设备的9位序列号");
            } else if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                ToastUtils.toast("请输入设备验证码");
            } else {
                // The same trimmed serial and code go both into the parcelable config and into the
                // two string extras, so the target screen can read either form.
                com.ys7.enterprise.linking.util.DeviceConfigInfo config = new com.ys7.enterprise.linking.util.DeviceConfigInfo();
                config.setDeviceExtras(etDeviceSerial.getText().toString().trim(), etVerificationCode.getText().toString().trim(), "", null);
                ARouter.getInstance().build("/linking/BsAutoWifiNetConfigActivity")
                        .withString("DEVICE_SERIAL", etDeviceSerial.getText().toString().trim())
                        .withString("DEVICE_VERIFY_CODE", etVerificationCode.getText().toString().trim())
                        .withParcelable("DEVICE_CONFIG", config)
                        .navigation();
            }
        }
    }

    /**
     * Shows the waiting dialog before any request; the query's callbacks dismiss it on both
     * success and error.
     */
    public void addDevice() {
        showWaitingDialog(null);
        if (TextUtils.equals("1", "2")) {
            AddTypeQueryRequest request = new AddTypeQueryRequest();
            request.setDeviceSerial(etDeviceSerial.getText().toString());
            DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse<EquipmentIsolation> baseResponse) {
                    dismissWaitingDialog();
                    if (baseResponse.succeed()) {
                        if (baseResponse.data.addType == 0) {// 无法添加
                            showToast("无法添加该设备，请向您的供应商进行确认");
                        } else {
                            if (chooseAppDialog == null || (chooseAppDialog != null && !chooseAppDialog.isShowing())) {
                                queryDeviceApp();
                            }
                        }
                    } else {
                        showToast(baseResponse.msg);
                    }
                }
            });
        } else {
            // The query is skipped while a device-app dialog is showing, which keeps repeated
            // calls from stacking dialogs.
            if (chooseAppDialog == null || (chooseAppDialog != null && !chooseAppDialog.isShowing())) {
                queryDeviceApp();
            }
        }
    }

    /**
     * Builds a fresh dialog for each result. On confirm, the DeviceEntity carries the raw,
     * untrimmed serial text with its other two values null, and AppHelper launches the chosen app
     * with this activity as context.
     */
    public void showChooseDeviceAppDialog(AppDataBean appData) {
        chooseAppDialog = new ChooseDeviceAppDialog(this, appData);
        chooseAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                AppHelper appHelper = new AppHelper();
                DeviceEntity deviceEntity = new DeviceEntity(etDeviceSerial.getText().toString(), null, null);
                appHelper.launchApp(appData, deviceEntity, EnterDeviceSerialActivityBS1.this);
            }
        });
        chooseAppDialog.show();
    }

    /**
     * Unlike the confirm path, this request sends the field text untrimmed.
     */
    private void queryDeviceApp() {
        showWaitingDialog(null);
        GetDeviceApplRequest request = new GetDeviceApplRequest();
        request.setDeviceSerial(etDeviceSerial.getText().toString());
        request.setValidateCode(etVerificationCode.getText().toString());

        DeviceApi.getDeviceApp(request, new YsCallback<BaseResponse<AppDataBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<AppDataBean> baseResponse) {
                // Dismissed first, so the waiting dialog closes on every reply before any branch
                // runs.
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    showChooseDeviceAppDialog(baseResponse.data);
                } else {
                    // Only the error code saas-60091 also opens the DeviceCategoryActivity route
                    // before the message is shown; every other failure just shows the message.
                    if (TextUtils.equals(baseResponse.code, "saas-60091")) {
                        ARouter.getInstance().build("/workbench/DeviceCategoryActivity").navigation();
                        showToast(baseResponse.msg);
                    } else {
                        showToast(baseResponse.msg);
                    }
                }
            }
        });
    }
}
