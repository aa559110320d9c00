/*
 * Runs one network-configuration attempt for a device under a two-minute countdown, then registers
 * the device with the server. initData injects the routed extras and calls startConfig, which
 * picks one of three paths. AP mode fetches a hotspot prefix and calls startApConfig. Wi-Fi mode
 * starts smart config and waits for the platform-registered status. Wired mode polls device info
 * every five seconds. Each path ends in tryAddDevice or addDevice, whose retries continue only
 * while the countdown's timerDisposable is live. stopConfig tears down the timer, poll, SDK config
 * and animation, and showConfigFailed swaps in the failure view.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.wificonfig.APWifiConfig;
import com.videogo.wificonfig.ConfigWifiErrorEnum;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.NetworkUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;
import com.ys7.enterprise.wificonfig.api.bean.PrefixBean;
import com.ys7.enterprise.wificonfig.api.response.DeviceAddResponse;
import com.ys7.enterprise.wificonfig.api.response.DeviceInfoResponse;
import com.ys7.enterprise.wificonfig.device.DeviceCache;
import com.ys7.enterprise.wificonfig.util.DeviceAddLimitDialogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/wificonfig/AutoWifiConnectingActivity")
public class AutoWifiConnectingActivity extends LinkingBaseActivity {

    /**
     * Countdown length of 120 seconds. The interval timer counts remainingSeconds down from this
     * value and fails the attempt when it reaches zero.
     */
    private static final int COUNTDOWN_SECONDS = 2 * 60;
    /**
     * Wait of 3000 ms before each add-device attempt once AP configuration has succeeded.
     */
    private static final int RETRY_DELAY_MS = 3 * 1000;
    /**
     * Gap of 5000 ms between device-info polls in wired mode.
     */
    private static final int POLL_DELAY_MS = 5 * 1000;

    /**
     * Required. It is filled by the routing injection in initData, and every path reads the
     * serial, type and verify code from it.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    /**
     * modeAp 是否ap
     */
    @Autowired(name = "MODE_AP")
    boolean isModeAp;

    /**
     * wifi连接模式  false 是有线模式
     */
    private boolean isWifiMode = true;

    private YsTitleBar titleBar;
    private TextView timerText;
    private TextView statusText;
    private TextView statusFailedText;
    private View failureView;
    private View mainView;
    private ImageView animationView;

    /**
     * Handle of the countdown subscription. Non-null and not disposed means the attempt is still
     * live; pollDeviceInfo, scheduleAddDevice and its posted task all check this before retrying.
     */
    private Disposable timerDisposable;
    /**
     * Seconds left in the countdown, reset to COUNTDOWN_SECONDS by each startConfig.
     */
    private int remainingSeconds;

    /**
     * Created lazily by the first poll. stopConfig can only remove pending polls once it exists.
     */
    private Handler handler; // 用于处理Runnable的Handler
    private MediaPlayerUtil mediaPlayer; // 声音
    /**
     * One shared instance, so that stopConfig can cancel a pending poll with removeCallbacks.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollDeviceInfo();
        }
    };
    /**
     * Built on the first failure and reused on later ones.
     */
    private AutoWifiConnectingFailedViewHolder failedViewHolder;
    /**
     * Set once the device has joined Wi-Fi through AP mode. It turns add-device errors and certain
     * response codes into delayed retries instead of an immediate failure.
     */
    private boolean apConfigSucceeded = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_connecting_activity;
    }

    @Override
    protected void initData() {
        // Injection must come before startConfig, which reads mDeviceConfigInfo and isModeAp.
        ARouter.getInstance().inject(this);

        // 声音
        mediaPlayer = new MediaPlayerUtil();

        // Defaults to Wi-Fi mode when the extra is missing. This flag picks the title, the failure
        // text and whether stopConfig stops smart config.
        isWifiMode = getIntent().getBooleanExtra("MODE_WIFI", true);

        initTitle();

        startConfig();
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        timerText = findViewById(R.id.tvTimer);
        statusText = findViewById(R.id.tvStatus);
        statusFailedText = findViewById(R.id.tvStatusFailed);
        failureView = findViewById(R.id.llWifiConnectingFailure);
        mainView = findViewById(R.id.llMain);
        animationView = findViewById(R.id.ivAnimation);
    }

    @Override
    public void onBackPressed() {
        // While the connecting screen shows, back asks for confirmation; on the failure view it
        // leaves directly.
        if (mainView.getVisibility() == View.VISIBLE) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the timer, polling and SDK configuration so their callbacks stop when the activity
        // goes away.
        stopConfig();

        // Stops any prompt sound still playing.
        mediaPlayer.stop();

        super.onDestroy();
    }

    private void initTitle() {
        titleBar.setTitle(isWifiMode ? R.string.ys_auto_wifi_cer_config_title1 : R.string.ys_auto_wifi_line_title);
    }

    /**
     * Resets the countdown and starts the path chosen first by isModeAp, then by isWifiMode. It
     * then starts the one-second timer and the breathing animation. AP mode without a verify code
     * returns early to ask for one, and confirming that dialog calls this method again.
     */
    private void startConfig() {
        remainingSeconds = COUNTDOWN_SECONDS;
        timerText.setText(String.valueOf(remainingSeconds));
        if (isModeAp) {
            if (TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())) {
                showRequireCodeDialog(false);
                return;
            }

            // Plays the first prompt sound while the prefix request runs behind a waiting dialog.
            mediaPlayer.play(this, R.raw.ys_iracc_add_1);
            showWaitingDialog();
            // The hotspot prefix and its password come from the server for the device type. A
            // non-success response only shows the server message.
            WifiConfigApi.getApPrefix(mDeviceConfigInfo.getDeviceType(), new YsCallback<BaseResponse<PrefixBean>>() {
                @Override
                public void onNext(BaseResponse<PrefixBean> result) {
                    dismissWaitingDialog();
                    if (result.succeed()) {
                        startApConfig(result.data.apPrefix, result.data.apPrefixPassWord);
                    } else {
                        showToast(result.msg);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    // A failed request ends the attempt at once.
                    stopConfig();
                    showConfigFailed();
                }
            });
        } else if (isWifiMode) {
            mediaPlayer.play(this, R.raw.ys_iracc_add_1);
            // Smart config passes the device serial and the values from DeviceCache (the name and
            // the password stored under it) as the network credentials.
            EZOpenSDK.getInstance().startConfigWifi(this, mDeviceConfigInfo.getDeviceSerial(),
                    DeviceCache.getDeviceSerial(),
                    DeviceCache.getWifiPassword(DeviceCache.getDeviceSerial()),
                    EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart, new EZOpenSDKListener.EZStartConfigWifiCallback() {
                        @Override
                        public void onStartConfigWifiCallback(String deviceSerial,
                                                              final EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
                            // SDK status callbacks are moved to the UI thread before they touch
                            // the player or start adding the device.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.d("ezWifiConfigStatus:" + ezWifiConfigStatus + " s:" + deviceSerial);

                                    // Only two statuses act. Joining Wi-Fi switches to the second
                                    // prompt sound. Platform registration plays the third sound
                                    // and starts adding the device. Other statuses are ignored.
                                    switch (ezWifiConfigStatus) {
                                        case DEVICE_WIFI_CONNECTED:
                                            mediaPlayer.stop();
                                            mediaPlayer.play(AutoWifiConnectingActivity.this,
                                                    R.raw.ys_iracc_add_2);
                                            break;
                                        case DEVICE_PLATFORM_REGISTED:
                                            mediaPlayer.stop();
                                            mediaPlayer.play(AutoWifiConnectingActivity.this,
                                                    R.raw.ys_iracc_add_3);
                                            tryAddDevice();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    });
        } else {
            // Wired mode has no SDK step; it only polls the server until the device is known
            // there.
            pollDeviceInfo();
        }

        // Ticks every second on the main thread. Example: starting at 120, the display reaches 0
        // on the 120th tick, and the 121st tick calls stopConfig and showConfigFailed.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle lets stopConfig dispose the timer and lets the retry
                        // paths test whether the attempt is still running.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (remainingSeconds <= 0) {
                            stopConfig();
                            showConfigFailed();
                        } else {
                            timerText.setText(String.valueOf(--remainingSeconds));
                        }
                    }
                });

        startBreathAnimation(animationView);
    }

    /**
     * Nulling timerDisposable here is what makes later poll and add-retry checks see the attempt
     * as over.
     */
    private void stopConfig() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }

        dismissWaitingDialog();
        // Each SDK stop call matches the mode flag that could have started that configuration.
        if (isModeAp) {
            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
        }
        if (isWifiMode) {
            EZOpenSDK.getInstance().stopConfigWiFi();
        }
        stopBreathAnimation(animationView);
    }

    /**
     * Hides the main view and shows the failure view, with failure text chosen by isWifiMode.
     */
    private void showConfigFailed() {
        dismissWaitingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainView.setVisibility(View.GONE);
                failureView.setVisibility(View.VISIBLE);
            }
        });

        statusFailedText.setText(isWifiMode ? R.string.ys_auto_wifi_title_step1_failed : R.string.ys_netconfig_line_failed);

        if (failedViewHolder == null) {
            // Retry only closes this screen. Help opens the mode chooser with the same device
            // config and then closes this one.
            failedViewHolder = new AutoWifiConnectingFailedViewHolder(AutoWifiConnectingActivity.this,
                    new AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback() {
                        @Override
                        public void onRetry() {
                            finish();
                        }

                        @Override
                        public void onHelp() {
                            ARouter.getInstance().build("/wificonfig/ChooseModeActivity")
                                    .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
                            finish();
                        }
                    });
        }
    }

    private void showMainLayout() {
        mainView.setVisibility(View.VISIBLE);
        failureView.setVisibility(View.GONE);
    }

    /**
     * "Wait" only dismisses the dialog and the attempt goes on. "Quit" finishes the activity,
     * which reaches stopConfig through onDestroy.
     */
    private void showExitConfirmDialog() {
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
                }).create().show();
    }

    /**
     * Asks for the device verify code in a dialog that must be answered. When
     * addDeviceAfterConfirm is true, the entered code goes straight to addDevice; otherwise
     * startConfig restarts the AP flow. The cancel button finishes the activity.
     */
    public void showRequireCodeDialog(final boolean addDeviceAfterConfirm) {
        int title = R.string.ys_add_device_require_code_title;
        final int messageId = R.string.ys_add_device_require_code_msg;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText codeInput = dialogView.findViewById(R.id.new_password);

        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insertion that is exactly one space or one newline, so typed spaces and
                // Enter are rejected. Pasted text that contains spaces still passes.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) return "";
                return null;
            }
        };
        // Limits the code to 16 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});
        TextView message1 = dialogView.findViewById(R.id.message1);
        TextView message2 = dialogView.findViewById(R.id.message2);
        message2.setVisibility(View.GONE);
        message1.setText(messageId);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (title != 0) {
            builder.setTitle(title);
        }

        builder.setView(dialogView);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            /**
             * This method will be invoked when a button in the dialog is clicked.
             *
             * @param dialog The dialog that received the click.
             * @param which  The button that was clicked (e.g.
             *               {@link android.content.DialogInterface#BUTTON1}) or the position
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                // Stores the code on the shared config, so later addDevice and startApConfig calls
                // use it.
                mDeviceConfigInfo.setDeviceVerifyCode(codeInput.getText().toString());
                if (addDeviceAfterConfirm) {
                    addDevice();
                } else {
                    startConfig();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }
        });

        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                finish();
            }
        });

        // Back and outside taps do not close the dialog, so the user must pick confirm or cancel.
        builder.setCancelable(false);
        final EZDialog dialog = builder.show();

        // Confirm starts disabled and greyed out until the text watcher sees input.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        codeInput.addTextChangedListener(new TextWatcher() {

            /**
             * This method is called to notify you that, somewhere within
             * <code>s</code>, the text has been changed.
             * It is legitimate to make further changes to <code>s</code> from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged() methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use {@link Spannable#setSpan} in {@link #onTextChanged}
             * to mark your place and then look up from here where the span
             * ended up.
             *
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {

            }

            /**
             * This method is called to notify you that, within <code>s</code>,
             * the <code>count</code> characters beginning at <code>start</code>
             * are about to be replaced by new text with length <code>after</code>.
             * It is an error to attempt to make changes to <code>s</code> from
             * this callback.
             *
             * @param s
             * @param start
             * @param count
             * @param after
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * This method is called to notify you that, within <code>s</code>,
             * the <code>count</code> characters beginning at <code>start</code>
             * have just replaced old text that had length <code>before</code>.
             * It is an error to attempt to make changes to <code>s</code> from
             * this callback.
             *
             * @param s
             * @param start
             * @param before
             * @param count
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input enables confirm; clearing the field disables it again.
                boolean validate = s.length() > 0;
                dialog.getPositiveButton().setEnabled(validate);
                dialog.getPositiveButton().setTextColor(getResources().getColor(
                        validate ? R.color.ys_c1 : R.color.ys_c4));
            }
        });
    }

    /**
     * Joins the device's own hotspot and hands it the phone's Wi-Fi credentials taken from
     * DeviceCache. The hotspot name is prefix + "_" + serial, and its password is prefixPassWord +
     * "_" + verify code. Example: prefix "AP" and serial "123" give the name "AP_123".
     */
    private void startApConfig(String prefix, String prefixPassWord) {
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(
                DeviceCache.getDeviceSerial(), DeviceCache.getWifiPassword(DeviceCache.getDeviceSerial()),
                mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode(),
                prefix + "_" + mDeviceConfigInfo.getDeviceSerial(), prefixPassWord + "_" + mDeviceConfigInfo.getDeviceVerifyCode(),
                true, new APWifiConfig.APConfigCallback() {

                    @Override
                    public void OnError(int code) {
                        // An error ends the attempt on the UI thread. The code then only chooses
                        // the toast text, and unmatched codes get a generic message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopConfig();
                                showConfigFailed();
                            }
                        });

                        switch (code) {
                            case 1:
                                showToast("参数错误");
                                break;
                            case 2:
                                showToast("设备ap热点密码错误");
                                break;
                            case 3:
                                showToast("连接ap热点异常");
                                break;
                            case 4:
                                showToast("搜索WiFi热点错误");
                                break;
                            case 15:
                                //链接超时
                                showToast("网络配置超时");
                                break;
                            default:
                                showToast("未知错误");
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Stops AP config once the device reports success, then sets
                        // apConfigSucceeded so that add failures are retried.
                        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                        apConfigSucceeded = true;

                        AutoWifiConnectingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mediaPlayer.stop();
                                mediaPlayer.play(AutoWifiConnectingActivity.this, R.raw.ys_iracc_add_3);
                                // The first add attempt is scheduled RETRY_DELAY_MS later rather
                                // than run at once.
                                scheduleAddDevice(RETRY_DELAY_MS);
                            }
                        });
                    }

                    @Override
                    public void onErrorNew(ConfigWifiErrorEnum errorObj) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopConfig();
                                showConfigFailed();
                            }
                        });

                        // Only three codes choose a toast. Any other code just shows the failure
                        // view.
                        switch (errorObj.code) {
                            case 120:
                                showToast("设备验证码错误");
                                break;
                            case 115:
                                showToast("网络配置超时");
                                break;
                            case 501:
                                showToast("扫码wifi失败，请在手机设置中打开应用位置权限以及wifi访问权限");
                                break;
                        }
                    }
                });
    }

    /**
     * Adds the device at once when a verify code is already known; otherwise it asks for the code
     * and adds after confirmation.
     */
    private void tryAddDevice() {
        if (TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())) {
            showRequireCodeDialog(true);
        } else {
            addDevice();
        }
    }

    /**
     * Loops the breathing animation by restarting it at each end while the view's tag stays null.
     * stopBreathAnimation sets the tag to break the loop.
     */
    private void startBreathAnimation(final ImageView imageView) {
        // Ends any earlier loop first, then clears the tag so this new loop can restart itself.
        stopBreathAnimation(imageView);
        imageView.setTag(null);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ys_iracc_alph_breath_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (imageView.getTag() == null) {
                    imageView.startAnimation(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }

    private void stopBreathAnimation(ImageView imageView) {
        // A non-null tag tells the end listener not to restart, and clearAnimation then ends the
        // current run.
        imageView.setTag("stop");
        imageView.clearAnimation();
    }

    /**
     * Asks the server for the device. Success moves on to adding it. Any other answer or error
     * polls again after POLL_DELAY_MS while the countdown runs, or shows the failure view once the
     * countdown has stopped.
     */
    private void pollDeviceInfo() {
        if (handler == null) {
            handler = new Handler();
        }
        WifiConfigApi.getDeviceInfo(mDeviceConfigInfo.getDeviceSerial(),
                mDeviceConfigInfo.getDeviceType(),
                new YsCallback<DeviceInfoResponse>() {

                    @Override
                    public void onNext(DeviceInfoResponse deviceInfoResponse) {
                        if (deviceInfoResponse != null && deviceInfoResponse.succeed()) {
                            tryAddDevice();
                        } else if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            handler.postDelayed(pollRunnable, POLL_DELAY_MS);
                        } else {
                            showConfigFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            handler.postDelayed(pollRunnable, POLL_DELAY_MS);
                        } else {
                            showConfigFailed();
                        }
                    }
                });
    }

    /**
     * Registers the device with its serial, verify code and type behind a waiting dialog. Success
     * and code 20017 end the flow. 20010 asks for the code again. 60045 fails and shows the
     * add-limit dialog. 20007, 20023 and saas-8888 retry only after AP success. Any other code
     * fails with the server message.
     */
    public void addDevice() {
        showWaitingDialog(null, false);
        // 添加设备
        WifiConfigApi.addDevice(mDeviceConfigInfo.getDeviceSerial(),
                mDeviceConfigInfo.getDeviceVerifyCode(),
                null,
                "1",
                mDeviceConfigInfo.getDeviceType(),
                new YsCallback<DeviceAddResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Lost network only adds a toast; the choice between retry and failure
                        // still depends on apConfigSucceeded.
                        if (!NetworkUtil.isNetConnected(AutoWifiConnectingActivity.this)) {
                            showToast("请打开手机网络");
                        }
                        // 如果是ap配网
                        if (apConfigSucceeded) {
                            scheduleAddDevice(RETRY_DELAY_MS);
                        } else {
                            stopConfig();
                            showConfigFailed();
                        }
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(DeviceAddResponse response) {
                        dismissWaitingDialog();
                        // Code 20017 takes the same path as success.
                        if (response.succeed() || "20017".equals(response.code)) {
                            stopConfig();

                            showToast(getResources().getString(R.string.ys_added_device_success_tip));
                            // Broadcasts the added device locally along with its app id. IS_NVR is
                            // true when the response data list holds more than one entry.
                            Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                            intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                            intent.putExtra("IS_NVR", response.data != null && ((ArrayList) response.data).size() > 1);
                            intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                            EzLocalBroadcastUtil.sendBroadcast(intent);
                            finish();
                        } else if ("20010".equals(response.code)) {
                            dismissWaitingDialog();
                            showToast(response.msg);
                            showRequireCodeDialog(true);
                        } else if ("60045".equals(response.code)) {
                            stopConfig();
                            showConfigFailed();
                            DeviceAddLimitDialogUtil.showAddDeviceLimitDialog(AutoWifiConnectingActivity.this);
                        } else if ("20007".equals(response.code) && apConfigSucceeded) {
                            scheduleAddDevice(RETRY_DELAY_MS);
                        } else if ("20023".equals(response.code) && apConfigSucceeded) {
                            scheduleAddDevice(RETRY_DELAY_MS);
                        } else if ("saas-8888".equals(response.code) && apConfigSucceeded) {
                            scheduleAddDevice(RETRY_DELAY_MS);
                        } else {
                            stopConfig();
                            showConfigFailed();
                            showToast(response.msg);
                        }
                    }
                });
    }

    /**
     * Fails at once if the countdown has ended or the title bar is missing. Otherwise it posts
     * addDevice on the title bar's message queue after the delay. The posted task checks the timer
     * again, so a task queued before stopConfig does nothing once it runs.
     */
    private void scheduleAddDevice(int delay) {
        if (timerDisposable == null || timerDisposable.isDisposed() || titleBar == null) {
            stopConfig();
            showConfigFailed();
        } else {
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (timerDisposable != null && !timerDisposable.isDisposed()) {
                        addDevice();
                    }
                }
            }, delay);
        }
    }
}
