/*
 * Runs sound-wave Wi-Fi provisioning for one device and then adds that device to the organization.
 * initData injects mDeviceConfigInfo and calls startWifiConfig, which plays a voice prompt, starts
 * the EZOpenSDK config with values from DeviceCache, and starts a one-second countdown. SDK status
 * callbacks run on the UI thread and switch the prompt audio. Once the device registers with the
 * platform, the callback stops the config and calls tryAddDevice, which either asks for a
 * verification code or calls addDevice. Each result of the add or of the countdown goes through
 * stopWifiConfig or dismissWaitingDialog before the screen finishes, shows the failure view, or
 * prompts for the code again.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;
import com.ys7.enterprise.wificonfig.api.response.DeviceAddResponse;
import com.ys7.enterprise.wificonfig.device.DeviceCache;
import com.ys7.enterprise.wificonfig.util.DeviceAddLimitDialogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 声波配网正在配网界面
 */
@Route(path = "/wificonfig/AutoWifiWaveConnectingActivity")
public class AutoWifiWaveConnectingActivity extends LinkingBaseActivity {
    /**
     * Countdown start value. With one tick per second, the failure view appears on the tick after
     * the count reaches 0, about 91 seconds after start.
     */
    private static final int MAX_COUNTDOWN_SECONDS = 90;

    /**
     * Filled by ARouter.inject in initData from the "DEVICE_CONFIG" extra. It also carries the
     * verification code typed into the code dialog and is passed on to the help route.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    private MediaPlayerUtil mediaPlayer;

    /**
     * Set by tryAddDevice so that repeated platform-registered callbacks start at most one add;
     * only startWifiConfig resets it.
     */
    private boolean addDeviceStarted = false;
    /**
     * Handle of the countdown subscription, captured in onSubscribe and cleared by stopWifiConfig.
     */
    private Disposable countdownDisposable;

    private TextView waveTimerView;
    private View failureView;
    private View mainView;

    /**
     * Seconds left on the countdown; each tick decrements it on the main thread.
     */
    private int countdownSeconds;

    /**
     * Created on the first failure and reused on later ones.
     */
    private AutoWifiConnectingFailedViewHolder failedViewHolder;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_wave_connecting_activity;
    }

    @Override
    protected void initView() {
        waveTimerView = findViewById(R.id.tvSoundWaveTimer);
        failureView = findViewById(R.id.llWifiConnectingFailure);
        mainView = findViewById(R.id.llMain);
    }

    @Override
    protected void initData() {
        // Injection must come before startWifiConfig, which reads mDeviceConfigInfo.
        ARouter.getInstance().inject(this);

        mediaPlayer = new MediaPlayerUtil();

        startWifiConfig();
    }

    @Override
    public void onBackPressed() {
        // While provisioning is on screen, back asks for confirmation; on the failure view it
        // leaves at once.
        if (mainView.getVisibility() == View.VISIBLE) {
            showExitDialog();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and the SDK config so that neither keeps running after the screen is
        // destroyed.
        stopWifiConfig();
        mediaPlayer.stop();

        super.onDestroy();
    }

    private void showConnectFailure() {
        // Hides any add-device waiting dialog before swapping the main layout for the failure
        // layout.
        dismissWaitingDialog();
        mainView.setVisibility(View.GONE);
        failureView.setVisibility(View.VISIBLE);

        if (failedViewHolder == null) {
            failedViewHolder = new AutoWifiConnectingFailedViewHolder(this, new AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback() {
                @Override
                public void onRetry() {
                    // Retry only finishes this screen.
                    finish();
                }

                @Override
                public void onHelp() {
                    // Help opens the mode chooser with the same config and then closes this
                    // screen.
                    ARouter.getInstance()
                            .build("/wificonfig/ChooseModeActivity")
                            .a("DEVICE_CONFIG",
                                    mDeviceConfigInfo)
                            .w();
                    finish();
                }
            });
        }
    }

    private void startWifiConfig() {
        // Reset so that a fresh run can add the device again.
        addDeviceStarted = false;

        countdownSeconds = MAX_COUNTDOWN_SECONDS;

        waveTimerView.setText(String.valueOf(countdownSeconds));

        mediaPlayer.play(this, R.raw.ys_iracc_add_1);

        // The mode argument ORs the smart and wave flags so both methods run together. The
        // callback's work is posted with runOnUiThread because it plays audio and touches views.
        EZOpenSDK.getInstance().startConfigWifi(this, mDeviceConfigInfo.getDeviceSerial(),
                DeviceCache.getDeviceSerial(), DeviceCache.getWifiPassword(DeviceCache.getDeviceSerial()),
                EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart | EZConstants.EZWiFiConfigMode.EZWiFiConfigWave,
                new EZOpenSDKListener.EZStartConfigWifiCallback() {
                    @Override
                    public void onStartConfigWifiCallback(final String serial,
                                                          final EZConstants.EZWifiConfigStatus status) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.log("ezWifiConfigStatus==wave:" + status + " s:" + serial);
                                switch (status) {
                                    case DEVICE_WIFI_CONNECTED:
                                        mediaPlayer.stop();
                                        mediaPlayer.play(AutoWifiWaveConnectingActivity.this, R.raw.ys_iracc_add_2);
                                        break;
                                    // Platform registration ends provisioning, so the SDK config
                                    // and countdown stop before the add. tryAddDevice ignores any
                                    // repeat of this status.
                                    case DEVICE_PLATFORM_REGISTED:
                                        mediaPlayer.stop();
                                        mediaPlayer.play(AutoWifiWaveConnectingActivity.this, R.raw.ys_iracc_add_3);

                                        stopWifiConfig();
                                        tryAddDevice();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });

        // Ticks every second, starting one second after subscribe, and is observed on the main
        // thread so the handler can update views.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: starting from 90, the first tick shows 89 and the 90th shows 0.
                        // The 91st finds 0, stops everything and shows the failure view. Disposing
                        // in stopWifiConfig ends further ticks.
                        if (countdownSeconds <= 0) {
                            stopWifiConfig();
                            showConnectFailure();
                        }else {
                            waveTimerView.setText(String.valueOf(--countdownSeconds));
                        }
                    }
                });
    }

    /**
     * The synchronized flag check stops a second call from prompting or adding twice. With no
     * stored verification code, the user is asked first, and the dialog's confirm button calls
     * addDevice.
     */
    private synchronized void tryAddDevice() {
        if (addDeviceStarted) {
            return;
        }

        addDeviceStarted = true;

        if (TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())) {
            showRequireCodeDialog();
        }else {
            addDevice();
        }
    }


    private void stopWifiConfig() {
        // Runs several times per flow. The null and isDisposed checks let later calls skip
        // disposal, while the SDK stop call is made every time.
        dismissWaitingDialog();

        if (countdownDisposable != null
                && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;

        EZOpenSDK.getInstance().stopConfigWiFi();
    }

    public void addDevice() {
        showWaitingDialog(null);

        // The organization id string from DeviceCache goes through Long.valueOf, which throws
        // NumberFormatException if the string is not numeric.
        WifiConfigApi.addDevice(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode(), Long.valueOf(DeviceCache.getOrganizationId()),
                mDeviceConfigInfo.getAppId(), mDeviceConfigInfo.getDeviceType(), new YsCallback<DeviceAddResponse>() {
                    @Override
                    public void onNext(DeviceAddResponse deviceAddResponse) {
                        // Code 20017 is handled exactly like success. Success broadcasts a local
                        // DEVICE_ADDED intent and closes the screen.
                        if (deviceAddResponse.succeed() || "20017".equals(deviceAddResponse.code)) {
                            //添加成功
                            stopWifiConfig();
                            showToast(getResources().getString(R.string.ys_added_device_success_tip));
                            Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                            intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                            // IS_NVR is true only when the response data holds more than one
                            // entry; null data or a single entry gives false.
                            intent.putExtra("IS_NVR", deviceAddResponse.data != null && deviceAddResponse.data.size() > 1);
                            intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                            EzLocalBroadcastUtil.sendBroadcast(intent);

                            finish();
                        } else if ("20010".equals(deviceAddResponse.code)) {
                            //验证码错误
                            dismissWaitingDialog();
                            // A rejected code leaves provisioning stopped and reopens the code
                            // dialog, so the user retries the add without repeating the sound
                            // wave.
                            showToast(deviceAddResponse.msg);
                            showRequireCodeDialog();
                        } else if ("60045".equals(deviceAddResponse.code)) {
                            //超出设备添加上限
                            stopWifiConfig();
                            showConnectFailure();
                            // The limit dialog is shown on top of the failure view.
                            DeviceAddLimitDialogUtil.showAddDeviceLimitDialog(AutoWifiWaveConnectingActivity.this);
                        } else {
                            //其他失败原因
                            stopWifiConfig();
                            showConnectFailure();
                            showToast(deviceAddResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the countdown has already stopped, so the failure
                        // view is shown rather than leaving the screen waiting.
                        super.onError(e);
                        dismissWaitingDialog();
                        showConnectFailure();
                    }
                });
    }

    public void showRequireCodeDialog() {
        int msgId = R.string.ys_add_device_require_code_msg;
        int titleId = R.string.ys_add_device_require_code_title;

        // Builds a non-cancelable dialog that collects a verification code of at most 16
        // characters.
        View view = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);

        final SingleEditText codeEdit = view.findViewById(R.id.new_password);
        InputFilter spaceFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Drops an inserted chunk that is exactly one space or one newline by returning
                // empty text. Returning null keeps any other input, so spaces inside a longer
                // pasted string still get through.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };

        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), spaceFilter});

        TextView message1 = view.findViewById(R.id.message1);
        TextView message2 = view.findViewById(R.id.message2);

        message2.setVisibility(View.GONE);
        message1.setText(msgId);

        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }

        builder.setView(view);
        builder.setPositiveButton(R.string.ys_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);

                        // The typed code is stored in mDeviceConfigInfo before addDevice, which
                        // reads it from there.
                        String codeStr = codeEdit.getText().toString();

                        mDeviceConfigInfo.setDeviceVerifyCode(codeStr);
                        addDevice();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
                        // Cancelling the code dialog abandons the add and closes the screen. Back
                        // cannot dismiss the dialog because it is set not cancelable.
                        finish();
                    }
                });

        builder.setCancelable(false);
        final EZDialog dialog = builder.show();
        // Confirm starts disabled and greyed out; the watcher below enables it once the field
        // holds at least one character.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(
                R.color.ys_c4));

        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                final boolean enabled = (s.length() > 0);
                dialog.getPositiveButton().setEnabled(enabled);
                dialog.getPositiveButton().setTextColor(
                        getResources().getColor(
                                enabled ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Do nothing
            }
        });
    }

    private void showMainView() {
        mainView.setVisibility(View.VISIBLE);
        failureView.setVisibility(View.GONE);
    }

    private void showExitDialog() {
        // Wait only closes the dialog, and provisioning keeps running. Quit finishes the activity,
        // and onDestroy then stops the config.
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
                .create()
                .show();
    }
}
