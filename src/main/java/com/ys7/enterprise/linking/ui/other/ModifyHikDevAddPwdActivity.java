/*
 * Configures a device reached through its access point, then adds it to the cloud. The user enters
 * the admin password and a new verify code, and the text watcher enables the modify button only
 * when both are filled and the code has at least six characters. ModifyHikDevAddPwdActivity$2
 * checks the code and calls configureApDevice on a worker thread; on success, addDeviceToCloud
 * runs with the same code. A successful add posts events, sends a broadcast and clears the linking
 * activity stack. A 20010 response locks the fields and sets powerCycleRequired, so the next click
 * only retries the add.
 */
package com.ys7.enterprise.linking.ui.other;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.hikvision.ezviz.pub.YsApManager;
import com.hikvision.ezviz.pub.ap.ApConfigInfo;
import com.hikvision.ezviz.pub.ap.FIXED_IP;
import com.hikvision.ezviz.pub.biz.ActivateBiz;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.tools.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加私有的热点设备，要先修改设备密码
 */
public class ModifyHikDevAddPwdActivity extends LinkingBaseActivity {

    /**
     * Package-visible because ModifyHikDevAddPwdActivity$2 and its worker thread read these fields
     * directly.
     */
    SingleEditText adminEditText;
    SingleEditText adminPwdEditText;
    SingleEditText verifyCodeEditText;
    Button modifyButton;

    /**
     * addDeviceToCloud and broadcastDeviceAdded dereference this without a null check, so open
     * must be given a non-null info.
     */
    DeviceConfigInfo deviceConfigInfo;

    /**
     * ip and port are the device's access-point endpoint, later used by configureApDevice.
     */
    public static void open(Context context, DeviceConfigInfo deviceConfigInfo, String ip, int port) {
        Intent intent = new Intent(context, ModifyHikDevAddPwdActivity.class);
        intent.putExtra("deviceConfigInfo", deviceConfigInfo);
        intent.putExtra("ip", ip);
        intent.putExtra("port", port);
        context.startActivity(intent);
    }

    /**
     * This checks only presence and minimum length: password "x" with code "abc12" (5 characters)
     * disables the button, while "abc123" enables it. The full rule is applied on click.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(adminPwdEditText.getText()) || TextUtils.isEmpty(verifyCodeEditText.getText()) || verifyCodeEditText.getText().length() < 6) {
                modifyButton.setEnabled(false);
            } else {
                modifyButton.setEnabled(true);
            }
        }
    };

    // 设为 true 后，点击“修改”只重新提交添加设备请求
    boolean powerCycleRequired = false;

    @Override
    protected void initData() {
        // Port defaults to 0 when the extra is missing.
        deviceConfigInfo = getIntent().getParcelableExtra("deviceConfigInfo");
        final String ip = getIntent().getStringExtra("ip");
        final int port = getIntent().getIntExtra("port", 0);
        // The listener captures ip and port here, so they stay fixed for this activity instance.
        modifyButton.setOnClickListener(new ModifyHikDevAddPwdActivity$2(this, ip, port));
    }

    @Override
    protected void initView() {
        adminEditText = findViewById(R.id.et_admin);
        // The user name is fixed and not editable, matching the "admin" passed to
        // setOperationCode.
        adminEditText.setText("admin");
        adminEditText.setEnabled(false);
        adminEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        adminPwdEditText = findViewById(R.id.et_admin_pwd);
        adminPwdEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        adminPwdEditText.setHint("管理员登录密码");
        verifyCodeEditText = findViewById(R.id.et_verify_code);
        verifyCodeEditText.setHint("请输入新的验证码");
        verifyCodeEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        modifyButton = findViewById(R.id.btn_modify);
        // One watcher serves both fields, so editing either one re-evaluates the button.
        adminPwdEditText.addTextChangedListener(textWatcher);
        verifyCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true when the code is rejected and false when it is accepted. An accepted code has 6
     * to 12 characters drawn from at least two of four classes: digits, lowercase, uppercase and
     * other. For example, "abc12" (length 5) gives true, "abcdef" (one class) gives true, and
     * "abc123" (two classes) gives false. Null or empty input gives true.
     */
    public boolean isValidateVerifyCode(String verifyCode) {

        if (TextUtils.isEmpty(verifyCode)) {
            return true;
        }
        int verifyCodeLength = verifyCode.length();

        // Both bounds are inclusive, so lengths 6 and 12 pass this check.
        if (verifyCodeLength < 6 || verifyCodeLength > 12) {
            return true;
        }

        int digitCount = 0;
        int lowerCaseCount = 0;
        int upperCaseCount = 0;
        int otherCharCount = 0;

        for (int index = 0; index < verifyCodeLength; index++) {
            char ch = verifyCode.charAt(index);
            if (ch >= '0' && ch <= '9') {
                digitCount++;
            } else if (ch >= 'a' && ch <= 'z') {
                lowerCaseCount++;
            } else if (ch >= 'A' && ch <= 'Z') {
                upperCaseCount++;
            } else {
                // Anything outside ASCII digits and letters, including non-ASCII letters, counts
                // as other.
                otherCharCount++;
            }
        }

        int typeOfCombination = (digitCount > 0 ? 1 : 0)
                + (lowerCaseCount > 0 ? 1 : 0)
                + (upperCaseCount > 0 ? 1 : 0)
                + (otherCharCount > 0 ? 1 : 0);

        // A code of a single class, such as all digits, is rejected.
        if (typeOfCombination <= 1) {
            return true;
        } else {
            if (typeOfCombination == 2) {
                if ((digitCount > 0 && lowerCaseCount > 0) || (digitCount > 0 && upperCaseCount > 0)) {
                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_modify_hik_dev_add_pwd;
    }


    /**
     * 配置AP设备的密码信息
     */
    final void configureApDevice(String apIp, int apPort, String devicePassword, final String verifyCode) {
        // The success path does not dismiss this dialog; addDeviceToCloud's response handlers do.
        showWaitingDialog();
        // A default-built config with only the fixed IP and port set.
        ApConfigInfo info = new ApConfigInfo.Builder().build();
        FIXED_IP.IP_PORT ipPort = new FIXED_IP.IP_PORT(apIp, apPort);
        info.setIpPort(ipPort);
        //"admin" 为用户名
        YsApManager.INSTANCE.setOperationCode(info, "admin", devicePassword, verifyCode,
                new ActivateBiz.OnOpenServerCallback() {
                    @Override
                    public void onFailed(final int errorCode, @Nullable Throwable throwable, ApConfigInfo apConfigInfo, String configType) {
                        LogUtils.log("ModifyHikDevAddPwdActivity", "onFailed: errorCode=" + errorCode + ",errorMsg=" + (throwable != null ? throwable.getMessage() : null));
                        dismissWaitingDialog();
                        // The toast and the button update are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error -999 or -9999 shows the admin-password toast, 6 shows the
                                // verify-code-format toast, and any other code is shown as a
                                // number.
                                if (errorCode == -999 || errorCode == -9999) {
                                    showToast("管理员密码错误");
                                } else if (errorCode == 6) {
                                    showToast("验证码格式错误");
                                } else {
                                    showToast("修改失败:" + errorCode);
                                }
                                // Undoes the setFocusable(false) in handleClick so the user can
                                // try again.
                                modifyButton.setFocusable(true);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(ApConfigInfo apConfigInfo, String configType) {
                        // The verify code just written to the device is reused as the cloud
                        // validate code.
                        addDeviceToCloud(verifyCode);
                    }
                });
    }

    /**
     * 添加设备到云平台
     */
    final void addDeviceToCloud(final String deviceValidateCode) {
        showWaitingDialog(null);
        // The serial and app id come from deviceConfigInfo, and the organization comes from
        // DeviceCache.
        DeviceApi.addDevice(deviceConfigInfo.getDeviceSerial(),
                deviceValidateCode, DeviceCache.organizationId(), deviceConfigInfo.getAppId(),
                new YsCallback<DeviceAddResponse>() {
                    @Override
                    public void onNext(DeviceAddResponse response) {
                        dismissWaitingDialog();
                        // Focus is restored on every response, whether the add succeeded or not.
                        modifyButton.setFocusable(true);
                        if (response.succeed()) {
                            // Stored on the info before the broadcast reads it.
                            deviceConfigInfo.setDeviceVerifyCode(deviceValidateCode);
                            // isNvr is true only when data has more than one entry: size 2 gives
                            // true, while size 1 or null gives false. The sub-device flag is
                            // always false here.
                            broadcastDeviceAdded(response.data != null && response.data.size() > 1, false);
                        } else if ("20010".equals(response.code)) {
                            // Locks both fields; powerCycleRequired makes the next click skip
                            // configureApDevice and only resubmit this add with the unchanged
                            // code.
                            adminPwdEditText.setEnabled(false);
                            verifyCodeEditText.setEnabled(false);
                            powerCycleRequired = true;
                            new EZDialog.Builder(getThisActivity())
                                    .setTitle("提示")
                                    .setMessage("添加失败，请尝试插拔设备电源后，等待30秒，重新点击“修改”按钮")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } else if ("60045".equals(response.code)) {
                            // 60045 opens the add-limit dialog; 60058 and every other code show
                            // the server's message.
                            DeviceAddLimitDialogUtil.show(getThisActivity());
                        } else if ("60058".equals(response.code)) {
                            showToast(response.msg);
                        } else {
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a transport error the dialog is dismissed, the error is toasted and
                        // the button is made focusable again for a retry.
                        dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                        modifyButton.setFocusable(true);
                    }
                });
    }

    /**
     * Posts both events and sends the DEVICE_ADDED local broadcast built from deviceConfigInfo,
     * then calls killAll last.
     */
    private void broadcastDeviceAdded(boolean isNvr, boolean isSubDevice) {
        //发送事件
        EventBus.getDefault().post(new QrLoginEvent());
        EventBus.getDefault().post(new LoginEvent());
        Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
        intent.putExtra("DEVICE_SIMPLE", deviceConfigInfo.getDeviceInfoSimple());
        intent.putExtra("IS_NVR", isNvr);
        // The gateway flag is true only when the value is exactly 1.
        intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfigInfo.getSupportAddSmartChildDev() == 1);
        intent.putExtra("IS_SUB_DEVICE", isSubDevice);
        intent.putExtra("APP_ID", deviceConfigInfo.getAppId());
        EzLocalBroadcastUtil.sendBroadcast(intent);
        LinkingActivityStack.killAll();
    }
}
