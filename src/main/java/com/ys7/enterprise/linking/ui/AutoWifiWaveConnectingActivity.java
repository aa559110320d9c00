/*
 * Runs sound-wave Wi-Fi provisioning for one device and then registers it with the server. On
 * start it launches the SDK's combined smart-and-wave config with the cached SSID and password,
 * plays the first prompt sound and starts a 90-second countdown. SDK status callbacks are moved
 * onto the UI thread and change the prompt sound; platform registration stops config and submits
 * the device once. The server's response code chooses one outcome: broadcasting the added device
 * and closing the linking screens, asking for a verification code, showing the failure view, or
 * showing a high-risk dialog. stopWifiConfig is the shared teardown for the timer and the SDK
 * config.
 */
package com.ys7.enterprise.linking.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.HighRiskDeviceDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 声波配网：连接页面
 */
@Route(path = "/linking/AutoWifiWaveConnectingActivity")
public class AutoWifiWaveConnectingActivity extends LinkingBaseActivity {

    /**
     * Filled by ARouter in initData from the "DEVICE_CONFIG" extra, so the launching route must
     * pass it; its verify code is replaced by whatever the code dialog accepts.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    @BindView(R2.id.tv_sound_wave_timer)
    TextView tvSoundWaveTimer;
    @BindView(R2.id.ll_main)
    View llMain;
    @BindView(R2.id.ll_wifi_connecting_failure)
    View llWifiConnectingFailure;

    private AutoWifiConnectingFailedViewHolder failedViewHolder;
    private Disposable timerDisposable;
    private static final int COUNTDOWN_SECONDS = 90;
    /**
     * Counts down from COUNTDOWN_SECONDS on the main thread; when a tick finds it at zero, the
     * flow times out.
     */
    private int remainingSeconds;
    /**
     * Reset in startWifiConfig and set by submitDeviceOnce, so a repeated registration status
     * cannot submit the device twice.
     */
    private boolean deviceSubmitted = false;
    private HighRiskDeviceDialog highRiskDialog;
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected void initData() {
        // Injection must happen before startWifiConfig, which reads mDeviceConfigInfo.
        ARouter.getInstance().inject(this);

        // 初始化危险设备提示对话框
        highRiskDialog = new HighRiskDeviceDialog(this);
        // Positive opens the offline-remind screen with this device's serial, code and type, then
        // closes every linking screen; negative closes only this screen.
        highRiskDialog.setOnButtonClickListener(
                new HighRiskDeviceDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        DeviceOfflineRemindActivity.newInstance(
                                AutoWifiWaveConnectingActivity.this,
                                mDeviceConfigInfo.getDeviceSerial(),
                                mDeviceConfigInfo.getDeviceVerifyCode(),
                                mDeviceConfigInfo.getDeviceType(),
                                false, "");
                        highRiskDialog.dismiss();
                        LinkingActivityStack.killAll(); // 结束LinkingActivity
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                });

        mediaPlayerUtil = new MediaPlayerUtil();
        startWifiConfig();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the connecting view is up, back asks for confirmation; once the failure view
        // replaced it, back leaves directly.
        if (llMain.getVisibility() == View.VISIBLE) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and SDK config so neither keeps calling into a destroyed activity.
        stopWifiConfig();
        mediaPlayerUtil.stop();
        super.onDestroy();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_wave_connecting_activity;
    }

    public void addDevice() {
        showWaitingDialog(null);
        DeviceApi.addDevice(mDeviceConfigInfo.getDeviceSerial(),
                mDeviceConfigInfo.getDeviceVerifyCode(),
                DeviceCache.organizationId(),
                mDeviceConfigInfo.getAppId(), new YsCallback<DeviceAddResponse>() {
                    @Override
                    public void onNext(DeviceAddResponse deviceAddResponse) {
                        // Code 20017 takes the same path as success; the broadcast action depends
                        // on whether EzDeviceUtils.isRs2 matches the device type.
                        if (deviceAddResponse.succeed() || "20017".equals(deviceAddResponse.code)) {
                            // 添加成功
                            stopWifiConfig();
                            final boolean isDoorLock = EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType());
                            Intent broadcastIntent;
                            if (isDoorLock) {
                                broadcastIntent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                            } else {
                                broadcastIntent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                            }
                            broadcastIntent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                            broadcastIntent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                            // IS_NVR is true only when the response holds more than one entry:
                            // null or one entry gives false, two gives true.
                            if (deviceAddResponse.data == null || deviceAddResponse.data.size() <= 1) {
                                broadcastIntent.putExtra("IS_NVR", false);
                            } else {
                                broadcastIntent.putExtra("IS_NVR", true);
                            }
                            broadcastIntent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                            EzLocalBroadcastUtil.sendBroadcast(broadcastIntent);
                            // Sent before closing the stack so listeners receive the new device as
                            // the linking flow ends.
                            LinkingActivityStack.killAll();
                        } else if ("20010".equals(deviceAddResponse.code)) {
                            // For code 20010 the user is prompted for a code; confirming it calls
                            // addDevice again with the new value.
                            dismissWaitingDialog();
                            showToast(deviceAddResponse.msg);
                            showRequireCodeDialog();
                        } else if ("60045".equals(deviceAddResponse.code)) {
                            // Code 60045 shows the failure view plus the add-limit dialog.
                            stopWifiConfig();
                            showConnectFailure();
                            DeviceAddLimitDialogUtil.show(AutoWifiWaveConnectingActivity.this);
                        } else if ("60058".equals(deviceAddResponse.code)) {
                            // Code 60058 fills the high-risk dialog with image, description and
                            // serial; its buttons were wired in initData.
                            dismissWaitingDialog();
                            if (null != highRiskDialog) {
                                highRiskDialog.showInfo(getDeviceImage(mDeviceConfigInfo),
                                        buildDeviceDescription(mDeviceConfigInfo),
                                        mDeviceConfigInfo.getDeviceSerial());
                                highRiskDialog.showDialog();
                            }
                        } else {
                            // 添加失败
                            stopWifiConfig();
                            showConnectFailure();
                            showToast(deviceAddResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors also land on the failure view, with the error
                        // toasted.
                        super.onError(e);
                        showConnectFailure();
                        ErrorDealer.toastError(e);
                    }
                });
    }

    /**
     * Builds a non-cancelable dialog whose field takes at most 16 characters; confirm stores the
     * text as the verify code and retries addDevice, while the cancel button finishes this screen.
     */
    public void showRequireCodeDialog() {
        int messageId = R.string.ys_add_device_require_code_msg;
        int titleId = R.string.ys_add_device_require_code_title;
        View contentView = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText editText = contentView.findViewById(R.id.new_password);
        InputFilter spacesFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an inserted chunk that is exactly one space or one newline is dropped;
                // returning null keeps the input, so a pasted "a b" passes unchanged.
                if (source.toString().equals(" ") ||
                        source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), spacesFilter});
        TextView message1 = contentView.findViewById(R.id.message1);
        TextView message2 = contentView.findViewById(R.id.message2);
        message2.setVisibility(View.GONE);
        message1.setText(messageId);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.setView(contentView);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                mDeviceConfigInfo.setDeviceVerifyCode(editText.getText().toString());
                addDevice();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                finish();
            }
        });
        builder.setCancelable(false);
        final EZDialog dialog = builder.show();
        // Confirm starts disabled and greyed; the watcher below enables it as soon as the field
        // holds at least one character.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() > 0;
                dialog.getPositiveButton().setEnabled(enable);
                dialog.getPositiveButton().setTextColor(getResources().getColor(enable ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Swaps to the failure layout; the view holder is built lazily on the first failure and reused
     * after that.
     */
    private void showConnectFailure() {
        dismissWaitingDialog();
        llMain.setVisibility(View.GONE);
        llWifiConnectingFailure.setVisibility(View.VISIBLE);
        if (failedViewHolder == null) {
            failedViewHolder = new AutoWifiConnectingFailedViewHolder(this, new AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback() {
                @Override
                public void onExit() {
                    finish();
                }

                @Override
                public void onChooseMode() {
                    // Choosing another mode reopens mode selection with the same config object.
                    ARouter.getInstance().build("/linking/ChooseModeActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
                }
            });
        }
    }

    private void showMainView() {
        llMain.setVisibility(View.VISIBLE);
        llWifiConnectingFailure.setVisibility(View.GONE);
    }

    /**
     * Called once from initData; it clears the submit guard and restarts the countdown display at
     * 90.
     */
    private void startWifiConfig() {
        deviceSubmitted = false;
        remainingSeconds = COUNTDOWN_SECONDS;
        tvSoundWaveTimer.setText(String.valueOf(remainingSeconds));
        // 播放声波添加的第一个提示音
        mediaPlayerUtil.play(AutoWifiWaveConnectingActivity.this, R.raw.add_1);
        // The mode is the bitwise OR of smart and wave, so both methods run together for the same
        // SSID and password.
        EZOpenSDK.getInstance().startConfigWifi(this,
                mDeviceConfigInfo.getDeviceSerial(),
                DeviceCache.ssid(),
                DeviceCache.wifiPassword(DeviceCache.ssid()),
                EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart | EZConstants.EZWiFiConfigMode.EZWiFiConfigWave,
                new EZOpenSDKListener.EZStartConfigWifiCallback() {
                    @Override
                    public void onStartConfigWifiCallback(final String deviceSerial, final EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
                        // Status handling is posted to the UI thread because it touches the media
                        // player and, through submission, the views and dialogs.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LG.d("ezWifiConfigStatus==wave:" + ezWifiConfigStatus + " s:" + deviceSerial);
                                switch (ezWifiConfigStatus) {
                                    case DEVICE_WIFI_CONNECTED:
                                        // 设备成功连接Wi-Fi
                                        mediaPlayerUtil.stop();
                                        mediaPlayerUtil.play(AutoWifiWaveConnectingActivity.this, R.raw.add_2);
                                        break;
                                    // Registration ends provisioning: the third prompt plays, the
                                    // timer and config stop, and the device is submitted.
                                    case DEVICE_PLATFORM_REGISTED:
                                        // 设备成功注册至平台
                                        mediaPlayerUtil.stop();
                                        mediaPlayerUtil.play(AutoWifiWaveConnectingActivity.this, R.raw.add_3);
                                        stopWifiConfig();
                                        submitDeviceOnce();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });

        // The first tick comes after one second and each tick lowers the count by one. From 90,
        // tick 90 shows 0 and tick 91 sees zero and times out, about 91 seconds in all.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopWifiConfig can cancel the countdown from any path.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (remainingSeconds <= 0) {
                            stopWifiConfig();
                            showConnectFailure();
                            return;
                        }
                        tvSoundWaveTimer.setText(String.valueOf(--remainingSeconds));
                    }
                });
    }

    /**
     * Can be called repeatedly: the disposable is checked, cleared to null, and the SDK stop is
     * issued each time.
     */
    private void stopWifiConfig() {
        dismissWaitingDialog();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
        EZOpenSDK.getInstance().stopConfigWiFi();
    }

    /**
     * Synchronized with the flag so only the first call goes on to submit.
     */
    private synchronized void submitDeviceOnce() {
        if (deviceSubmitted) {
            return;
        }
        deviceSubmitted = true;
        // 自动提交设备
        if (TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())) {
            showRequireCodeDialog();
        } else {
            addDevice();
        }
    }

    /**
     * Gives "model(serial)" when a model can be parsed, otherwise a fixed prefix followed by the
     * serial.
     */
    private String buildDeviceDescription(DeviceConfigInfo deviceInfo) {
        String deviceModel = getDeviceModel();
        if (TextUtils.isEmpty(deviceModel)) {
            return "序列号:" + deviceInfo.getDeviceSerial();
        } else {
            return deviceModel + "(" + deviceInfo.getDeviceSerial() + ")";
        }
    }

    /**
     * An empty device type gives an empty image string instead of a lookup.
     */
    private String getDeviceImage(DeviceConfigInfo deviceInfo) {
        if (!TextUtils.isEmpty(deviceInfo.getDeviceType())) {
            return EzvizUtil.getDeviceLargeImage(deviceInfo.getDeviceType());
        }
        return "";
    }

    /**
     * Returns the second dash-separated piece of the device type: "AB-CD-EF" gives "CD", while a
     * type with no dash gives "".
     */
    private String getDeviceModel() {
        if (!TextUtils.isEmpty(mDeviceConfigInfo.getDeviceType())) {
            String[] strings = mDeviceConfigInfo.getDeviceType().split("-");
            return strings != null && strings.length > 1 ? strings[1] : "";
        }
        return "";
    }

    /**
     * "Wait" only closes the dialog; "quit" finishes the screen, and onDestroy then stops config.
     */
    private void showExitDialog() {
        new EZDialog.Builder(this)
                .setMessage(R.string.ys_auto_wifi_dialog_connecting_msg)
                .setNegativeButton(getString(R.string.ys_wait), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.ys_address_quit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create().show();
    }
}
