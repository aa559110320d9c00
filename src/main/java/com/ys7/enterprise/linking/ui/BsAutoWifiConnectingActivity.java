/*
 * Brings a device onto the network and into the organization through one of three setup modes. AP
 * mode fetches a hotspot prefix and runs AP configuration. Smart Wi-Fi mode pushes the cached SSID
 * to the device. Wired mode only polls the server until the device appears. initData injects the
 * extras and calls startConfig, which launches the chosen path, a one-second countdown and a
 * looping breathing animation. addDevice and queryDeviceStatus handle the server side, and their
 * delayed retries continue only while timerDisposable is live, so the countdown bounds the retry
 * loops. Outcomes end in showSuccess or showFailure, which swap layouts. stopConfig tears down the
 * timer, pending probes, SDK configuration and the animation.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.wificonfig.APWifiConfig;
import com.videogo.wificonfig.ConfigWifiErrorEnum;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.dclog.v2.DcDeviceEvent;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.HighRiskDeviceDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.NetworkUtil;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.OpenSdkLinkingApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.PrefixBean;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.tools.SPUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动连接WiFi界面
 */
@Route(path = "/linking/BsAutoWifiConnectingActivity")
public class BsAutoWifiConnectingActivity extends LinkingBaseActivity {
    /**
     * Length of the setup window, in seconds. Each timer tick decrements countdown: the first tick
     * shows 149 and the 150th shows 0. The 151st tick finds countdown at 0 and fails, so failure
     * lands about 151 seconds after startConfig.
     */
    private static final int COUNTDOWN_SECONDS = 150;
    /**
     * Delay between wired-mode probes. Each unsuccessful probe reposts probeTask after 5000 ms
     * while the countdown is still live, so roughly 30 probes fit inside the window.
     */
    private static final int PROBE_INTERVAL_MS = 5000;

    /**
     * Subscription of the countdown. Null or disposed means the window is over. probeDeviceInfo,
     * retryQueryDelayed and retryAddDeviceDelayed read it to choose between retrying and failing,
     * and stopConfig clears it.
     */
    private Disposable timerDisposable;
    /**
     * Created lazily by probeDeviceInfo on the thread that calls it. stopConfig uses it to drop
     * pending probeTask posts.
     */
    private Handler handler;
    /**
     * Created in initData. addDevice shows it only for response code 60058. Its negative button
     * finishes the activity, and its positive button opens DeviceOfflineRemindActivity and clears
     * the stack.
     */
    private HighRiskDeviceDialog highRiskDialog;

    /**
     * 判断配网模式，用于区分WiFi方式与有线方式，默认WiFi模式
     */
    private boolean wifiMode = true;

    /**
     * Filled from the MODE_AP extra by injection. When true, startConfig takes the AP hotspot path
     * whatever wifiMode says.
     */
    @Autowired(name = "MODE_AP")
    boolean isModeAp;

    /**
     * Filled from the DEVICE_CONFIG parcelable extra, and startConfig finishes the activity if it
     * is still null. Its verify code is overwritten by whatever the user enters in
     * showRequireCodeDialog.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    /**
     * Last response from addDevice. showFailure and showSuccess report an add-device event from it
     * only when it exists and did not succeed.
     */
    private DeviceAddResponse addDeviceResponse;

    /**
     * Seconds remaining. Every startConfig call resets it to COUNTDOWN_SECONDS, and tvTimer shows
     * it.
     */
    private int countdown;
    private MediaPlayerUtil mediaPlayer;
    @BindView(R2.id.title_bar)
    YsTitleBar titleBar;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_status_failed)
    TextView tvStatusFailed;
    @BindView(R2.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R2.id.btn_finish)
    Button btnFinish;
    @BindView(R2.id.tv_timer)
    TextView tvTimer;
    @BindView(R2.id.ll_main)
    View llMain;
    @BindView(R2.id.ll_wifi_connecting_failure)
    View llWifiConnectingFailure;
    @BindView(R2.id.ll_wifi_connecting_success)
    View llWifiConnectingSuccess;

    private AutoWifiConnectingFailedViewHolder failedViewHolder;

    /**
     * Using one shared instance lets stopConfig remove every pending wired-mode probe with a
     * single removeCallbacks call.
     */
    private final Runnable probeTask = new Runnable() {
        @Override
        public void run() {
            probeDeviceInfo();
        }
    };
    /**
     * Set only by the AP onSuccess callback. While it is true, addDevice treats codes 20007, 20023
     * and saas-8888, and network errors, as transient and retries instead of failing.
     */
    private boolean configSucceeded = false;

    @Override
    public void onBackPressed() {
        // 配网进行中时，先确认是否退出
        if (View.VISIBLE == llMain.getVisibility()) {
            showQuitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown and any queued probeTask are cancelled before the activity goes away.
        stopConfig();
        // mediaPlayer is created in initData, so this relies on initData having run.
        mediaPlayer.stop();

        if (null != highRiskDialog) {
            highRiskDialog = null;
        }

        super.onDestroy();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_bs_auto_wifi_connecting_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Injection has to come before startConfig, which reads mDeviceConfigInfo and isModeAp.
        ARouter.getInstance().inject(this);
        highRiskDialog = new HighRiskDeviceDialog(this);
        highRiskDialog.setOnButtonClickListener(new HighRiskDeviceDialog.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                // Passes the current serial, verify code and type to the offline-reminder screen,
                // then clears the linking stack.
                DeviceOfflineRemindActivity.newInstance(BsAutoWifiConnectingActivity.this, mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode(), mDeviceConfigInfo.getDeviceType(), false, "");
                highRiskDialog.dismiss();
                LinkingActivityStack.killAll();
            }
        });

        mediaPlayer = new MediaPlayerUtil();

        // wifiMode is read straight from the intent rather than injected, and a missing extra
        // means Wi-Fi mode.
        wifiMode = getIntent().getBooleanExtra("MODE_WIFI", true);

        initTitle();

        startConfig();
    }

    /**
     * Prompts for the device verify code. With addDirectly true (after code 20010), confirming
     * retries addDevice with the new code. With it false (AP mode with no code), confirming
     * restarts startConfig, which now passes its empty-code check. The cancel button finishes the
     * activity.
     */
    public void showRequireCodeDialog(boolean addDirectly) {
        int title = R.string.ys_add_device_require_code_title;
        int msg =R.string.ys_add_device_require_code_msg;
        View view = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText verifyCodeInput = view.findViewById(R.id.new_password);
        // Drops an inserted chunk only when it is exactly one space or one newline, by returning
        // an empty string. Returning null keeps any other input, including longer text that
        // contains spaces.
        InputFilter inputFilter = new InputFilter() {
                //已空格过滤
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") ||
                        source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };
        // The length cap of 16 characters runs before the whitespace filter.
        verifyCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), inputFilter});

        final TextView message1 = view.findViewById(R.id.message1);
        final TextView message2 = view.findViewById(R.id.message2);
        // Only message1 carries text in this prompt.
        message2.setVisibility(View.GONE);
        message1.setText(msg);

        final EZDialog.Builder builder = new EZDialog.Builder(this);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setView(view);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeInput.getWindowToken(), 0);
                // Writes the code into mDeviceConfigInfo, so later addDevice and startApConfig
                // calls use it.
                mDeviceConfigInfo.setDeviceVerifyCode(verifyCodeInput.getText().toString());
                if (addDirectly) {
                    addDevice();
                } else {
                    startConfig();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeInput.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeInput.getWindowToken(), 0);
                finish();
            }
        });

        // The user can leave the dialog only through its two buttons.
        builder.setCancelable(false);
        final EZDialog dialog = builder.show();
        // Confirm starts disabled and greyed. The watcher below enables it once the field holds at
        // least one character, and disables it again when the field is empty.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() > 0 ? true : false;
                dialog.getPositiveButton().setEnabled(enable);
                dialog.getPositiveButton().setTextColor(getResources().getColor(enable ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitle() {
        // The title depends only on wifiMode, so AP mode shows the Wi-Fi title unless MODE_WIFI
        // was false.
        titleBar.setTitle(wifiMode ? R.string.ys_auto_wifi_cer_config_title1 : R.string.ys_auto_wifi_line_title);
    }

    /**
     * Wired-mode detection asks the server whether the device is reachable. On success it reports
     * a query event with "200" and shows success. Otherwise it reposts itself every
     * PROBE_INTERVAL_MS while the countdown is live, and fails once the timer is gone.
     */
    private void probeDeviceInfo() {
        // The handler is created once on the calling thread's looper, and later retries run on
        // that same thread.
        if (handler == null) {
            handler = new Handler();
        }
        OpenSdkLinkingApi.probDeviceInfo(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), new YsCallback<ProbDeviceInfoResponse>() {
            @Override
            public void onNext(ProbDeviceInfoResponse response) {
                if (null != response && response.succeed()) {
                    try {
                        DcDeviceEvent.getQueryDeviceInfoEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", "").obtainEventDelayed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    showSuccess();
                } else {
                    // A missing or disposed timer means the window expired or stopConfig ran, so
                    // this unsuccessful response is final. A null response skips the event report
                    // but still fails.
                    if (timerDisposable == null || timerDisposable.isDisposed()) {
                        if (null != response) {
                            try {
                                DcDeviceEvent.getQueryDeviceInfoEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), response.code, response.msg).obtainEventDelayed();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        showFailure();
                    } else {
                        //5秒检测一次，直到超时或者成功
                        handler.postDelayed(probeTask, PROBE_INTERVAL_MS);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                // Network errors follow the same retry-or-fail rule as unsuccessful responses, but
                // report no event.
                if (timerDisposable == null || timerDisposable.isDisposed()) {
                    showFailure();
                } else {
                    //5秒检测一次，直到超时或者成功
                    handler.postDelayed(probeTask, PROBE_INTERVAL_MS);
                }
            }
        });
    }

    /**
     * Adds the device to DeviceCache's organization using the current verify code, then branches
     * on the result code. Each branch either completes the flow, retries after a delay, asks for
     * input, opens a dialog or fails.
     */
    public void addDevice() {

        showWaitingDialog(null,false);

        //调用添加设备接口
        DeviceApi.addDevice(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode()
                , DeviceCache.organizationId(), mDeviceConfigInfo.getAppId(), new YsCallback<DeviceAddResponse>() {

                    @Override
                    public void onNext(DeviceAddResponse response) {
                        dismissWaitingDialog();
                        // Kept so that showFailure and showSuccess can report a failed attempt.
                        addDeviceResponse = response;
                        if (response.succeed()) {
                            try {
                                DcDeviceEvent.getAddDeviceEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", response.code).obtainEventDelayed();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            //添加设备成功
                            stopConfig();
                            // Rs2 types broadcast the DEVICE_ADDED_BS1 action and other types
                            // DEVICE_ADDED, with the same extras. IS_NVR is true only when
                            // response.data holds more than one entry.
                            if (EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType())) {
                                Intent sliveBroadcast = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                                sliveBroadcast.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                sliveBroadcast.putExtra("IS_NVR", response.data != null && response.data.size() > 1);
                                sliveBroadcast.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                sliveBroadcast.putExtra("IS_SUPPORT_GATEWAY", 1 == mDeviceConfigInfo.getSupportAddSmartChildDev());
                                EzLocalBroadcastUtil.sendBroadcast(sliveBroadcast);
                            } else {
                                Intent sliveBroadcast = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                                sliveBroadcast.putExtra("IS_SUPPORT_GATEWAY", 1 == mDeviceConfigInfo.getSupportAddSmartChildDev());
                                sliveBroadcast.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                sliveBroadcast.putExtra("IS_NVR", response.data != null && response.data.size() > 1);
                                sliveBroadcast.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                EzLocalBroadcastUtil.sendBroadcast(sliveBroadcast);
                            }
                            // Once the broadcast is sent, the linking activity stack is cleared.
                            LinkingActivityStack.killAll();

                        } else if ("20017".equals(response.code)) {
                            // Code 20017 switches from adding to polling device status through
                            // queryDeviceStatus every 3 seconds, still bounded by the countdown.
                            retryQueryDelayed(3000);
                        } else if ("20010".equals(response.code)) {
                            dismissWaitingDialog();
                            showToast(response.msg);
                            //设备验证码错误
                            showRequireCodeDialog(true);

                        } else if ("60045".equals(response.code)) {
                            // Shows the failure layout first, then the add-limit dialog on top of
                            // it.
                            stopConfig();
                            showFailure();
                            DeviceAddLimitDialogUtil.showLimitDialog(BsAutoWifiConnectingActivity.this);
                        } else if ("20007".equals(response.code)) {
                            // Codes 20007, 20023 and saas-8888 retry after 1000, 3000 and 3000 ms
                            // respectively, but only after AP configuration has reported success.
                            // Otherwise the code is final and its message is shown.
                            if (configSucceeded) {
                                retryAddDeviceDelayed(1000);
                            } else {
                                stopConfig();
                                showFailure();
                                showToast(response.msg);
                            }
                        } else if ("20023".equals(response.code)) {
                            if (configSucceeded) {
                                retryAddDeviceDelayed(3000);
                            } else {
                                stopConfig();
                                showFailure();
                                showToast(response.msg);
                            }
                        } else if ("saas-8888".equals(response.code)) {
                            if (configSucceeded) {
                                retryAddDeviceDelayed(3000);
                            } else {
                                stopConfig();
                                showFailure();
                                showToast(response.msg);
                            }
                        } else if ("60058".equals(response.code)) {
                            // Code 60058 leaves the countdown running, and the high-risk dialog
                            // buttons decide the outcome.
                            if (highRiskDialog != null) {
                                highRiskDialog.showInfo(getDeviceImage(mDeviceConfigInfo), getDeviceDescription(mDeviceConfigInfo), mDeviceConfigInfo.getDeviceSerial());
                                highRiskDialog.showDialog();
                            }
                        } else {
                            stopConfig();
                            showFailure();
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The missing-network toast is shown in addition to the retry or failure
                        // below.
                        if (!NetworkUtil.isNetConnected(BsAutoWifiConnectingActivity.this)) {
                            showToast("请打开手机网络");
                        }
                        // Retries after 2000 ms only once AP configuration has succeeded.
                        // retryAddDeviceDelayed still fails if the countdown has already ended.
                        if (configSucceeded) {
                            retryAddDeviceDelayed(2000);
                        } else {
                            stopConfig();
                            showFailure();
                            ErrorDealer.toastError(e);
                        }
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Returns an empty string when the device type is empty, and otherwise the large image for
     * that type.
     */
    private String getDeviceImage(DeviceConfigInfo mHardwareInfo) {
        String deviceIconUrl = "";
        if (!TextUtils.isEmpty(mHardwareInfo.getDeviceType())) {
            deviceIconUrl = EzvizUtil.getDeviceLargeImage(mHardwareInfo.getDeviceType());
        }
        return deviceIconUrl;
    }

    /**
     * Polls device status after addDevice got code 20017. Status 1 counts as added: it stops
     * configuration, refreshes the camera lists, stores key_is_retry_wifi_config, broadcasts and
     * clears the stack. Any other status retries after 3 seconds.
     */
    private void queryDeviceStatus() {
        showWaitingDialog();
        OpenSdkApi.queryDeviceInfo(mDeviceConfigInfo.getDeviceSerial(), new YsCallback<BaseResponse<DeviceInfoBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                // Errors keep polling, and retryQueryDelayed bounds that by the countdown.
                retryQueryDelayed(3000);
            }

            @Override
            public void onNext(BaseResponse<DeviceInfoBean> response) {
                dismissWaitingDialog();
                if (response.succeed() && null != response.data) {
                    if (response.data.status == 1) {
                        stopConfig();
                        //停止动画
                        stopAnimation(ivAnimation);

                        EventBus.getDefault().post(new CameraListRefreshEvent());
                        SPUtil.put("key_is_retry_wifi_config", true);
                        try {
                            DcDeviceEvent.getAddDeviceEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", response.code).obtainEventDelayed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        //发送本地广播
                        if (EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType())) {
                            Intent sliveBroadcast = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                            sliveBroadcast.putExtra("IS_SUPPORT_GATEWAY", 1 == mDeviceConfigInfo.getSupportAddSmartChildDev());
                            sliveBroadcast.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                            // Unlike addDevice, this path always sends IS_NVR as false.
                            sliveBroadcast.putExtra("IS_NVR", false);
                            sliveBroadcast.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                            EzLocalBroadcastUtil.sendBroadcast(sliveBroadcast);


                        } else {
                            Intent sliveBroadcast = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                            sliveBroadcast.putExtra("IS_SUPPORT_GATEWAY", 1 == mDeviceConfigInfo.getSupportAddSmartChildDev());
                            sliveBroadcast.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                            sliveBroadcast.putExtra("IS_NVR", false);
                            sliveBroadcast.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                            EzLocalBroadcastUtil.sendBroadcast(sliveBroadcast);
                        }

                        LinkingActivityStack.killAll();

                    } else {
                        retryQueryDelayed(3000);
                    }
                } else {
                    // No retry is scheduled on this branch, so polling stops while the running
                    // countdown still ends in showFailure.
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Asks for confirmation when the user leaves while llMain is visible. The wait button only
     * closes the dialog, and configuration keeps running.
     */
    private void showQuitDialog() {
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

    /**
     * Switches to the failure layout without calling stopConfig itself; most callers call
     * stopConfig just before it.
     */
    private void showFailure() {
        // Reports the last failed add attempt, if there was one, before the layout changes.
        if (null != addDeviceResponse && !addDeviceResponse.succeed()) {
            try {
                DcDeviceEvent.getAddDeviceEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), addDeviceResponse.code, addDeviceResponse.msg).obtainEventDelayed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        dismissWaitingDialog();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llMain.setVisibility(View.GONE);
                llWifiConnectingFailure.setVisibility(View.VISIBLE);
            }
        });

        // The failure text follows wifiMode only.
        tvStatusFailed.setText(wifiMode ? R.string.ys_auto_wifi_title_step1_failed : R.string.ys_netconfig_line_failed);

        // The view holder is built on the first failure and reused afterwards. Its callbacks
        // either finish the activity or reopen mode selection with the same config parcel.
        if (failedViewHolder == null) {
            failedViewHolder = new AutoWifiConnectingFailedViewHolder(this, new AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback() {
                @Override
                public void onExit() {
                    finish();
                }

                @Override
                public void onChooseMode() {
                    //重新配置网络
                    ARouter.getInstance().build("/linking/ChooseModeActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                }
            });
        }
    }

    private void showConnectingLayout() {
        llMain.setVisibility(View.VISIBLE);
        llWifiConnectingFailure.setVisibility(View.GONE);
    }

    /**
     * Stops configuration and shows the success layout. The finish button then clears the linking
     * stack through the click-guarded listener.
     */
    private void showSuccess() {
        stopConfig();
        // Like showFailure, it reports a failed earlier add attempt if one exists.
        if (null != addDeviceResponse && !addDeviceResponse.succeed()) {
            try {
                DcDeviceEvent.getAddDeviceEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), addDeviceResponse.code, addDeviceResponse.msg).obtainEventDelayed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        dismissWaitingDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llMain.setVisibility(View.GONE);
                llWifiConnectingSuccess.setVisibility(View.VISIBLE);
            }
        });

        //设置配置完成按钮
        btnFinish.setOnClickListener(new BsAutoWifiConnectingActivity$15(this));
    }

    /**
     * 开始配置
     */
    private void startConfig() {
        // A missing required config ends the screen before any timer starts.
        if (null == mDeviceConfigInfo) {
            finish();
            return;
        }

        // Every restart, including the one after the verify-code dialog, gets the full 150
        // seconds.
        countdown = COUNTDOWN_SECONDS;
        tvTimer.setText(String.valueOf(countdown));

        if (isModeAp) {
            // The AP password below is built from the verify code. Without one, the dialog is
            // shown and startConfig returns before the timer starts; confirming calls startConfig
            // again.
            if (TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())) {
                showRequireCodeDialog(false);
                return;
            }

            mediaPlayer.play(this, R.raw.add_1);

            showWaitingDialog();
            // The AP name and password prefixes come from the server for each device type. An
            // unsuccessful response only shows a toast and leaves the countdown to end in failure.
            OpenSdkApi.getDevicePrefix(mDeviceConfigInfo.getDeviceType(), new YsCallback<BaseResponse<PrefixBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                    stopConfig();
                    showFailure();
                }

                @Override
                public void onNext(BaseResponse<PrefixBean> response) {
                    dismissWaitingDialog();

                    if (response.succeed()) {
                        startApConfig(response.data.apPrefix, response.data.apPrefixPassWord);
                    } else {
                        showToast(response.msg);
                    }
                }
            });

        } else {
            if (wifiMode) {
                mediaPlayer.play(this, R.raw.add_1);
                // Smart configuration sends the cached SSID with its stored password. Status
                // callbacks are moved to the UI thread before they touch the media player or
                // views.
                EZOpenSDK.getInstance().startConfigWifi(this, mDeviceConfigInfo.getDeviceSerial(), DeviceCache.ssid(),
                        DeviceCache.wifiPassword(DeviceCache.ssid()), EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart,
                        new EZOpenSDKListener.EZStartConfigWifiCallback() {
                            @Override
                            public void onStartConfigWifiCallback(final String deviceSerial, final EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LG.d("ezWifiConfigStatus:" + ezWifiConfigStatus + " s:" + deviceSerial);

                                        switch (ezWifiConfigStatus) {
                                            // Wi-Fi connected only changes the voice prompt.
                                            // Platform registration counts as success.
                                            case DEVICE_WIFI_CONNECTED:
                                                mediaPlayer.stop();
                                                mediaPlayer.play(BsAutoWifiConnectingActivity.this, R.raw.add_2);
                                                break;
                                            case DEVICE_PLATFORM_REGISTED:
                                                mediaPlayer.stop();
                                                mediaPlayer.play(BsAutoWifiConnectingActivity.this, R.raw.add_3);
                                                showSuccess();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        });
            } else {
                //有线模式，直接开始调用接口检测设备是否在线
                probeDeviceInfo();
            }
        }

        // The countdown starts for every mode once setup has been launched. Ticks are observed on
        // the main thread so tvTimer can be updated directly, and onSubscribe stores the
        // disposable that the retry guards check.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //倒计时结束
                        if (countdown <= 0) {
                            stopConfig();
                            showFailure();
                        } else {
                            tvTimer.setText(String.valueOf(--countdown));
                        }
                    }
                });

        // The animation loops until stopAnimation sets the "stop" tag.
        startBreathAnimation(ivAnimation);
    }

    /**
     * 取消配置
     */
    private void stopConfig() {
        // Can run repeatedly: each step checks state first or catches what the SDK throws.
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // The retry guards treat a null field as the end of the window.
        timerDisposable = null;

        if (null != handler) {
            handler.removeCallbacks(probeTask);
        }

        dismissWaitingDialog();

        // AP and smart configuration are stopped independently, so both are stopped when isModeAp
        // and wifiMode are both true.
        if (isModeAp) {
            try {
                EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (wifiMode) {
            try {
                EZOpenSDK.getInstance().stopConfigWiFi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        stopAnimation(ivAnimation);
    }

    /**
     * Starts AP configuration. The hotspot name passed is prefix + "_" + serial and the password
     * is prefixPassWord + "_" + verify code; for prefix "AP" and serial "123" the name is
     * "AP_123".
     */
    private void startApConfig(final String prefix, final String prefixPassWord) {
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(DeviceCache.ssid(), DeviceCache.wifiPassword(DeviceCache.ssid()),
                mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode(), prefix + "_" + mDeviceConfigInfo.getDeviceSerial(),
                prefixPassWord + "_" + mDeviceConfigInfo.getDeviceVerifyCode(), true, new APWifiConfig.APConfigCallback() {
            @Override
            public void OnError(int code) {
                // The failure UI is posted to the UI thread, while the event report and toast
                // below run directly in the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopConfig();
                        showFailure();
                    }
                });

                try {
                    DcDeviceEvent.getApLinkEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), String.valueOf(code), "").obtainEventDelayed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Codes 1, 2, 3, 4 and 15 get specific toasts, and any other code gets a generic
                // one.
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
                        showToast("网络配置超时");
                        break;
                    default:
                        showToast("未知错误");
                        break;
                }

            }

            @Override
            public void onErrorNew(ConfigWifiErrorEnum error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopConfig();
                        showFailure();
                    }
                });

                try {
                    DcDeviceEvent.getApLinkEvent(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), String.valueOf(error.code), error.description).obtainEventDelayed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Only codes 115, 120 and 501 produce a toast. Other codes fail with just the
                // event report.
                switch (error.code) {
                    case 115:
                        showToast("网络配置超时");
                        break;
                    case 120:
                        showToast("设备验证码错误");
                        break;
                    case 501:
                        showToast("扫码wifi失败，请在手机设置中打开应用位置权限以及wifi访问权限");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onSuccess() {
                // Ends the AP session before success is recorded.
                try {
                    EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // From now on addDevice retries transient codes and network errors instead of
                // failing.
                configSucceeded = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.stop();
                        mediaPlayer.play(BsAutoWifiConnectingActivity.this, R.raw.add_3);
                        showSuccess();
                    }
                });
            }
        });
    }

    /**
     * Builds "model(serial)" when the type has a model part, and a serial label otherwise. For
     * type "A-B1" and serial "123" the result is "B1(123)".
     */
    private String getDeviceDescription(DeviceConfigInfo hardwareInfo) {
        String name = getDeviceModelName();
        if (TextUtils.isEmpty(name)) {
            name = "序列号:" + hardwareInfo.getDeviceSerial();
        } else {
            name += "(" + hardwareInfo.getDeviceSerial() + ")";
        }

        return name;
    }

    /**
     * The "stop" tag tells the breathing loop's end listener not to restart.
     */
    private void stopAnimation(final ImageView image) {
        image.setTag("stop");
        image.clearAnimation();
    }

    private void startBreathAnimation(final ImageView image) {
        // stopAnimation runs first, so an end callback from a cleared run sees the "stop" tag. The
        // tag is then set to null so the new loop can repeat.
        stopAnimation(image);
        image.setTag(null);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.ys_alph_breath_anim);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Object tag = image.getTag();
                if (tag == null) {
                    // Restarts the same animation at each end for as long as the tag stays null.
                    image.startAnimation(animation);
                }
            }
        });

        image.startAnimation(anim);
    }

    /**
     * Schedules queryDeviceStatus after i milliseconds on titleBar's message queue. It fails at
     * once instead if the countdown is over or the views are unbound.
     */
    private void retryQueryDelayed(int i) {
        if (timerDisposable == null || timerDisposable.isDisposed() || titleBar == null) {
            stopConfig();
            showFailure();
        } else {
            titleBar.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         queryDeviceStatus();
                                     }
                                 }
                    , i);
        }
    }

    /**
     * 延迟重试添加设备
     *
     * @param i 延迟时长（毫秒）
     */
    private void retryAddDeviceDelayed(int i) {
        // Uses the same guard as retryQueryDelayed: no retry once the countdown is gone or
        // titleBar is unbound.
        if (timerDisposable == null || timerDisposable.isDisposed() || titleBar == null) {
            stopConfig();
            showFailure();
        } else {
            titleBar.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         addDevice();
                                     }
                                 }
                    , i);
        }
    }

    /**
     * Takes the second "-"-separated part of the device type, so "A-B1-C" gives "B1". An empty
     * type, or one without "-", yields an empty string.
     */
    private String getDeviceModelName() {
        String[] typeArr;
        if (!TextUtils.isEmpty(mDeviceConfigInfo.getDeviceType())) {
            typeArr = mDeviceConfigInfo.getDeviceType().split("-");
            if (typeArr != null && typeArr.length > 1) {
                return typeArr[1];
            }
        }
        return "";
    }
}
