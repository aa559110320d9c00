/*
 * Drives the last step of adding a device: it gets the device onto the network by one of three
 * routes, then registers it with the organization and reports the result. AP mode fetches a
 * hotspot prefix and runs EZOpenSDK hotspot config. Wi-Fi mode runs EZOpenSDK smart config.
 * Otherwise the device info is polled until the cloud reports it. A 150-second countdown governs
 * the attempt: while its Disposable is live, polls, add retries and status re-checks reschedule
 * themselves, and once stopConnecting clears it, any later retry request falls through to the
 * failure screen. On success the activity either broadcasts a device-added intent and closes the
 * linking stack, or shows the in-place success screen for DEVICE_IS_NET devices.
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
import com.videogo.util.LogUtil;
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

@Route(path = "/linking/AutoWifiConnectingActivity")
public class AutoWifiConnectingActivity extends LinkingBaseActivity {
    /**
     * Starting value of the countdown. The interval ticks once a second, so an attempt fails on
     * the tick after the count reaches zero, about 151 seconds in.
     */
    private static final int COUNTDOWN_SECONDS = 150;
    /**
     * Gap between device-info polls while the countdown is live.
     */
    private static final int RETRY_DELAY_MS = 5000;

    /**
     * Marked required, but injection only logs when it is absent; startConnecting then finishes
     * the activity on null.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    @BindView(R2.id.title_bar)
    YsTitleBar titleBar;
    /**
     * Selects hotspot (AP) configuration in startConnecting and also gates the
     * stopAPConfigWifiWithSsid call in stopConnecting.
     */
    @Autowired(name = "MODE_AP")
    boolean isModeAp;
    /**
     * When true, a device that checkDeviceStatus finds online gets the in-place success screen
     * instead of a broadcast and a stack close.
     */
    @Autowired(name = "DEVICE_IS_NET")
    boolean isBs;
    @BindView(R2.id.ll_main)
    View llMain;
    @BindView(R2.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R2.id.tv_timer)
    TextView tvTimer;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.btn_finish)
    Button btnFinish;
    @BindView(R2.id.ll_wifi_connecting_failure)
    View llWifiConnectingFailure;
    @BindView(R2.id.tv_status_failed)
    TextView tvStatusFailed;
    @BindView(R2.id.ll_wifi_connecting_success)
    View llWifiConnectingSuccess;

    private String apPrefix;
    private MediaPlayerUtil mediaPlayer;
    /**
     * Holds the latest add response, so the failure and success screens can log its code when it
     * did not succeed.
     */
    private DeviceAddResponse addDeviceResponse;
    /**
     * Created lazily by pollDeviceInfo and used only to post and remove pollRunnable.
     */
    private Handler handler;
    /**
     * The countdown subscription. Non-null and not disposed means an attempt is live, and the
     * retry helpers check exactly this before rescheduling.
     */
    private Disposable timerDisposable;
    /**
     * Read from the MODE_WIFI extra, default true. It chooses smart config, the title and the
     * failure text, and gates stopConfigWiFi.
     */
    private boolean isWifiMode = true;
    /**
     * Seconds left, reset to COUNTDOWN_SECONDS on each startConnecting.
     */
    private int countdown;
    /**
     * Shown when the add returns 60058; set to null in onDestroy.
     */
    private HighRiskDeviceDialog highRiskDialog;
    /**
     * A single shared instance, so stopConnecting can remove a queued poll from handler.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollDeviceInfo();
        }
    };
    /**
     * One shared instance, so that stopConnecting can remove a pending add retry.
     */
    private final Runnable addDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            addDevice();
        }
    };
    /**
     * Set once hotspot config reports success. From then on, add network errors and the codes
     * 20007, 20023 and saas-8888 retry instead of ending the attempt.
     */
    private boolean apConfigSucceeded = false;
    /**
     * Built on the first failure and reused afterwards.
     */
    private AutoWifiConnectingFailedViewHolder failedViewHolder;

    /**
     * Registers the device under the cached organization with its serial, verify code and app id,
     * then branches on the result code. Success broadcasts and closes the stack. Some codes
     * schedule a status re-check, a code prompt or a delayed retry. The rest end the attempt on
     * the failure screen. The waiting dialog shown here is dismissed on either callback.
     */
    public void addDevice() {
        showWaitingDialog(null, false);
        DeviceApi.addDevice(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceVerifyCode(),
                DeviceCache.organizationId(), mDeviceConfigInfo.getAppId(), new YsCallback<DeviceAddResponse>() {
                    @Override
                    public void onNext(final DeviceAddResponse t) {
                        dismissWaitingDialog();
                        // Stored before branching so showConnectFailure can log a failed code.
                        addDeviceResponse = t;
                        if (t.succeed()) {
                            try {
                                DcDeviceEvent.getAddDeviceEvent(
                                        mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", t.code).obtainEventDelayed();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // The timer, queued polls and add retries, and the config flows stop
                            // before the broadcast and stack close.
                            stopConnecting();
                            // Both actions carry the same extras. IS_NVR is true only when the
                            // response data has more than one entry: a list of size 2 gives true,
                            // size 1 or null gives false.
                            if (EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType())) {
                                Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                                intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                intent.putExtra("IS_NVR", (t.data != null && t.data.size() > 1));
                                intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                                EzLocalBroadcastUtil.sendBroadcast(intent);
                            } else {
                                Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                                intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                                intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                intent.putExtra("IS_NVR", (t.data != null && t.data.size() > 1));
                                intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                EzLocalBroadcastUtil.sendBroadcast(intent);
                            }
                            LinkingActivityStack.killAll();
                        } else if ("20017".equals(t.code)) {
                            checkDeviceStatusDelayed(3000);
                        } else if ("20010".equals(t.code)) {//设备没有验证码，需要填写
                            dismissWaitingDialog();
                            showToast(t.msg);
                            // With checkAndAdd true, confirming the dialog calls addDevice again
                            // with the entered code. The countdown keeps running meanwhile.
                            showRequireCodeDialog(true);
                        } else if ("60045".equals(t.code)) {//添加设备数量超限
                            stopConnecting();
                            showConnectFailure();
                            DeviceAddLimitDialogUtil.show(AutoWifiConnectingActivity.this);
                        } else if ("20007".equals(t.code) && apConfigSucceeded) {//设备配网成功，稍后重试添加
                            addDeviceDelayed(1000);
                        } else if ("20023".equals(t.code) && apConfigSucceeded) {//设备配网成功，稍后重试添加
                            addDeviceDelayed(3000);
                        } else if ("saas-8888".equals(t.code) && apConfigSucceeded) {//设备配网成功，稍后重试添加
                            addDeviceDelayed(3000);
                        } else if ("60058".equals(t.code)) {
                            // The dialog's buttons either open the offline-remind screen or
                            // finish. The countdown is not stopped here.
                            if (highRiskDialog != null) {
                                highRiskDialog.showInfo(getDeviceImageUrl(mDeviceConfigInfo), getDeviceDisplayName(mDeviceConfigInfo), mDeviceConfigInfo.getDeviceSerial());
                                highRiskDialog.showDialog();
                            }
                        } else {
                            stopConnecting();
                            showConnectFailure();
                            showToast(t.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast is only a hint; the retry-or-fail choice below does not depend
                        // on connectivity.
                        if (!NetworkUtil.isNetConnected(AutoWifiConnectingActivity.this)) {
                            showToast("请打开手机网络");
                        }
                        // After hotspot success, errors retry the add in 2 s while the countdown
                        // is live. Otherwise the error ends the attempt.
                        if (apConfigSucceeded) {
                            addDeviceDelayed(2000);
                        } else {
                            stopConnecting();
                            showConnectFailure();
                            ErrorDealer.toastError(e);
                        }
                        dismissWaitingDialog();
                    }
                });
    }

    @Override
    protected void initData() {
        // Injection must run first, because startConnecting and the dialog handlers read the
        // fields it fills.
        ARouter.getInstance().inject(this);
        highRiskDialog = new HighRiskDeviceDialog(this);
        highRiskDialog.setOnButtonClickListener(new HighRiskDeviceDialog.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {
                // Declining the high-risk dialog leaves this screen.
                AutoWifiConnectingActivity.this.finish();
            }

            @Override
            public void onPositiveClick() {
                // Opens the offline-remind screen with the serial, verify code and type, then
                // closes the linking stack.
                DeviceOfflineRemindActivity.newInstance(AutoWifiConnectingActivity.this, mDeviceConfigInfo.getDeviceSerial(),
                        mDeviceConfigInfo.getDeviceVerifyCode(),
                        mDeviceConfigInfo.getDeviceType(), false, "");
                highRiskDialog.dismiss();
                LinkingActivityStack.killAll();
            }
        });
        mediaPlayer = new MediaPlayerUtil();
        // MODE_WIFI is read directly from the intent rather than injected; an absent extra means
        // true.
        isWifiMode = getIntent().getBooleanExtra("MODE_WIFI", true);
        // Uses titleBar, so the views must already be bound.
        initTitleBar();
        startConnecting();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the attempt screen is visible, back asks for confirmation before quitting. On the
        // failure or success screen it behaves normally.
        if (llMain.getVisibility() == View.VISIBLE) {
            showQuitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, queued polls and add retries, the config flows and the animation before
        // the activity goes away.
        stopConnecting();
        mediaPlayer.stop();
        if (null != highRiskDialog) {
            highRiskDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_connecting_activity;
    }

    /**
     * Asks for a missing verify code in a non-cancelable dialog. Confirm stores the code and then
     * either adds the device (checkAndAdd true) or reruns startConnecting; cancel finishes the
     * activity.
     */
    public void showRequireCodeDialog(final boolean checkAndAdd) {
        int msgId = R.string.ys_add_device_require_code_title;
        int hintId = R.string.ys_add_device_require_code_msg;

        final View editTextView = LayoutInflater.from(this).inflate(
                R.layout.ys_device_add_require_code, null);
        final SingleEditText editText = (SingleEditText) editTextView
                .findViewById(R.id.new_password);
        InputFilter blankFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned,
                                       int spannedStart, int spannedEnd) {
                // Drops an insertion that is exactly one space or one newline. Longer pasted text
                // that contains spaces passes through.
                if (charSequence.toString().equals(" ") || charSequence.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // At most 16 characters; the length filter runs before the blank filter.
        InputFilter lengthFilter = new InputFilter.LengthFilter(16);
        editText.setFilters(new InputFilter[]{lengthFilter, blankFilter});
        TextView message1 = editTextView.findViewById(R.id.message1);
        TextView message2 = editTextView.findViewById(R.id.message2);
        message2.setVisibility(View.GONE);
        message1.setText(hintId);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (msgId != 0) {
            builder.setTitle(msgId);
        }
        builder.setView(editTextView);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                // addDevice, or startApConfig by way of startConnecting, then uses this stored
                // code.
                mDeviceConfigInfo.setDeviceVerifyCode(editText.getText().toString());
                if (checkAndAdd) {
                    addDevice();
                } else {
                    startConnecting();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                finish();
            }
        });
        builder.setCancelable(false);
        final EZDialog dialog = builder.show();
        // Confirm starts disabled and greyed out; the watcher below enables it once the field is
        // non-empty.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enabled = s.length() > 0;
                dialog.getPositiveButton().setEnabled(enabled);
                dialog.getPositiveButton().setTextColor(getResources()
                        .getColor(enabled ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Asks the cloud for the device's info. A success moves on to the verify-code check and the
     * add. A failed reply or an error retries after RETRY_DELAY_MS while the countdown is live,
     * and shows the failure screen once it is not.
     */
    private void pollDeviceInfo() {
        if (handler == null) {
            handler = new Handler();
        }
        OpenSdkLinkingApi.probDeviceInfo(mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(),
                new YsCallback<ProbDeviceInfoResponse>() {
                    @Override
                    public void onNext(ProbDeviceInfoResponse t) {
                        if (t != null && t.succeed()) {
                            try {
                                DcDeviceEvent.getQueryDeviceInfoEvent(
                                        mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", "").obtainEventDelayed();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            checkVerifyCodeThenAdd();
                        } else if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            // Reposts the shared pollRunnable, so stopConnecting can cancel it.
                            handler.postDelayed(pollRunnable, RETRY_DELAY_MS);
                        } else {
                            // Only a non-null failed reply has a code and message to log; a null
                            // reply goes straight to failure.
                            if (null != t) {
                                try {
                                    DcDeviceEvent.getQueryDeviceInfoEvent(
                                            mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), t.code, t.msg).obtainEventDelayed();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            showConnectFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            handler.postDelayed(pollRunnable, RETRY_DELAY_MS);
                        } else {
                            showConnectFailure();
                        }
                    }
                });
    }

    /**
     * Re-queries the device and treats status 1 as added. It then stops the attempt, posts a
     * camera-list refresh and sets key_is_retry_wifi_config to true in SPUtil. Finally it either
     * shows the success screen or broadcasts and closes the stack. Other statuses and errors
     * re-check in 3 s through checkDeviceStatusDelayed.
     */
    private void checkDeviceStatus() {
        showWaitingDialog();
        OpenSdkApi.queryDeviceInfo(mDeviceConfigInfo.getDeviceSerial(),
                new YsCallback<BaseResponse<DeviceInfoBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                        checkDeviceStatusDelayed(3000);
                    }

                    @Override
                    public void onNext(final BaseResponse<DeviceInfoBean> t) {
                        dismissWaitingDialog();
                        // A failed reply only toasts and returns, so no further re-check is
                        // scheduled from here. The countdown, if still live, later ends the
                        // attempt.
                        if (!t.succeed() || null == t.data) {
                            showToast(t.msg);
                            return;
                        }
                        if (t.data.status == 1) {
                            stopConnecting();
                            stopAnimation(ivAnimation);
                            EventBus.getDefault().post(new CameraListRefreshEvent());
                            SPUtil.put("key_is_retry_wifi_config", true);
                            try {
                                DcDeviceEvent.getAddDeviceEvent(
                                        mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), "200", t.code).obtainEventDelayed();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (isBs) {
                                showConnectSuccess();
                            } else {
                                if (EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType())) {
                                    Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                                    intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                                    intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                    // IS_NVR is always false on this path, unlike addDevice, which
                                    // derives it from the add response.
                                    intent.putExtra("IS_NVR", false);
                                    intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                    EzLocalBroadcastUtil.sendBroadcast(intent);
                                } else {
                                    Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
                                    intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                                    intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
                                    intent.putExtra("IS_NVR", false);
                                    intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
                                    EzLocalBroadcastUtil.sendBroadcast(intent);
                                }
                                LinkingActivityStack.killAll();
                            }
                        } else {
                            checkDeviceStatusDelayed(3000);
                        }
                    }
                });
    }

    /**
     * Confirms leaving in the middle of an attempt. Quitting stops the countdown and both config
     * flows, logs a cancel event with code 1000, and then finishes.
     */
    private void showQuitConfirmDialog() {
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
                        // All teardown shares one try block, so a step that throws skips the steps
                        // after it but finish() still runs.
                        try {
                            stopConnecting();
                            DcDeviceEvent.getApLinkEvent(
                                    mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), String.valueOf(1000), "取消配网").obtainEventDelayed();
                            mediaPlayer.stop();
                            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Switches to the failure screen. It first logs a failed add response, if one is stored. The
     * failure text depends on isWifiMode, and the view holder with its exit and choose-mode
     * actions is built only once.
     */
    private void showConnectFailure() {
        if (null != addDeviceResponse && !addDeviceResponse.succeed()) {
            try {
                DcDeviceEvent.getAddDeviceEvent(mDeviceConfigInfo.getDeviceSerial(),
                        mDeviceConfigInfo.getDeviceType(), addDeviceResponse.code, addDeviceResponse.msg).obtainEventDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        dismissWaitingDialog();
        // runOnUiThread runs the swap at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llMain.setVisibility(View.GONE);
                llWifiConnectingFailure.setVisibility(View.VISIBLE);
            }
        });
        tvStatusFailed.setText(isWifiMode ? R.string.ys_auto_wifi_title_step1_failed : R.string.ys_netconfig_line_failed);
        if (failedViewHolder == null) {
            failedViewHolder = new AutoWifiConnectingFailedViewHolder(this, new AutoWifiConnectingFailedViewHolder.FailureViewHolderCallback() {
                @Override
                public void onExit() {
                    finish();
                }

                @Override
                public void onChooseMode() {
                    // Passes the same config on so another mode can be tried; this activity is not
                    // finished here.
                    ARouter.getInstance().build("/linking/ChooseModeActivity").withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
                }
            });
        }
    }

    private void showMainLayout() {
        llMain.setVisibility(View.VISIBLE);
        llWifiConnectingFailure.setVisibility(View.GONE);
    }

    /**
     * Shows the success screen used for DEVICE_IS_NET devices, after logging a failed add response
     * if one was stored. Its finish button closes the linking stack through the single-click
     * aspect.
     */
    private void showConnectSuccess() {
        if (null != addDeviceResponse && !addDeviceResponse.succeed()) {
            try {
                DcDeviceEvent.getAddDeviceEvent(
                        mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), addDeviceResponse.code, addDeviceResponse.msg).obtainEventDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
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
        btnFinish.setOnClickListener(new AutoWifiConnectingActivity$8(this));
    }

    /**
     * Starts one attempt. It resets the countdown, kicks off the network step for the current
     * mode, then starts the one-second countdown and the breathing animation. In Wi-Fi mode, SDK
     * statuses switch the prompt sound and, once the device registers, move on to the add step.
     */
    private void startConnecting() {
        // Without a config no route can run, so the activity closes.
        if (null == mDeviceConfigInfo) {
            finish();
            return;
        }
        // Resetting here means a restart from the code dialog begins a fresh 150 s.
        countdown = COUNTDOWN_SECONDS;
        tvTimer.setText(String.valueOf(countdown));
        if (isModeAp) {
            //没有设备验证码的，必需填写验证码
            String verifyCode = mDeviceConfigInfo.getDeviceVerifyCode();
            // Returns before the timer and the animation start. The dialog's confirm calls
            // startConnecting again once the code is set.
            if (TextUtils.isEmpty(verifyCode)) {
                showRequireCodeDialog(false);
                return;
            }
            mediaPlayer.play(this, R.raw.add_1);
            showWaitingDialog();
            OpenSdkApi.getDevicePrefix(mDeviceConfigInfo.getDeviceType(), new YsCallback<BaseResponse<PrefixBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                    // A failed prefix request ends the attempt straight away.
                    stopConnecting();
                    showConnectFailure();
                }

                @Override
                public void onNext(BaseResponse<PrefixBean> t) {
                    dismissWaitingDialog();
                    // A failed prefix reply only toasts; the attempt then runs until the countdown
                    // fails it.
                    if (t.succeed()) {
                        apPrefix = t.data.apPrefix;
                        startApConfig(apPrefix, t.data.apPrefixPassWord);
                    } else {
                        showToast(t.msg);
                    }
                }
            });
        } else if (isWifiMode) {
            mediaPlayer.play(this, R.raw.add_1);
            // SSID and password come from DeviceCache. The callback's work is moved to the UI
            // thread before it touches the player or starts the add.
            EZOpenSDK.getInstance().startConfigWifi(this, mDeviceConfigInfo.getDeviceSerial(),
                    DeviceCache.ssid(), DeviceCache.wifiPassword(DeviceCache.ssid()),
                    EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart, new EZOpenSDKListener.EZStartConfigWifiCallback() {
                        @Override
                        public void onStartConfigWifiCallback(final String deviceSerial, final EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LG.d("ezWifiConfigStatus:" + String.valueOf(ezWifiConfigStatus) + " s:" + deviceSerial);
                                    switch (ezWifiConfigStatus) {
                                        case DEVICE_WIFI_CONNECTED:
                                            mediaPlayer.stop();
                                            mediaPlayer.play(AutoWifiConnectingActivity.this, R.raw.add_2);
                                            break;
                                        // Registration with the platform is the cue to add; the
                                        // connected status only changes the prompt sound.
                                        case DEVICE_PLATFORM_REGISTED:
                                            mediaPlayer.stop();
                                            mediaPlayer.play(AutoWifiConnectingActivity.this, R.raw.add_3);
                                            checkVerifyCodeThenAdd();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    });
        } else {
            //轮询设备信息，获取到之后再执行添加设备
            pollDeviceInfo();
        }
        // Runs for every mode, except an AP attempt that returned early to ask for a code.
        // onSubscribe stores the Disposable that the retry helpers check, and stopConnecting
        // disposes it.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long t) {
                        // Trace: starting from 150, the ticks display 149 down to 0 over 150 s.
                        // The next tick, with countdown at 0, ends the attempt.
                        if (countdown <= 0) {
                            stopConnecting();
                            showConnectFailure();
                        } else {
                            tvTimer.setText(String.valueOf(--countdown));
                        }
                    }
                });
        startBreathAnimation(ivAnimation);
    }

    /**
     * Ends the live attempt. It disposes and nulls the timer, removes a queued poll and add retry,
     * dismisses the waiting dialog, stops whichever config flows the flags select, and halts the
     * animation. Each step checks its own state, so the method can run when nothing is active.
     */
    private void stopConnecting() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // With timerDisposable null, addDeviceDelayed, checkDeviceStatusDelayed and the poll
        // callbacks fail instead of scheduling.
        timerDisposable = null;
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        if (titleBar != null) {
            // addDeviceRunnable is posted on titleBar, so it has to be removed there.
            titleBar.removeCallbacks(addDeviceRunnable);
        }
        dismissWaitingDialog();
        // isModeAp and isWifiMode can both be true, since isWifiMode defaults to true, so both
        // stop calls may run; anything either throws is only printed.
        if (isModeAp) {
            try {
                EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (isWifiMode) {
            try {
                EZOpenSDK.getInstance().stopConfigWiFi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        stopAnimation(ivAnimation);
    }

    /**
     * The shared next step after Wi-Fi registration or a successful poll. Calling the dialog with
     * checkAndAdd true makes it add directly rather than restart the attempt.
     */
    private void checkVerifyCodeThenAdd() {
        //没有设备验证码的，在这里填写验证码
        String verifyCode = mDeviceConfigInfo.getDeviceVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            showRequireCodeDialog(true);
        } else {
            addDevice();
        }
    }

    /**
     * Builds "model(serial)" for the high-risk dialog, and falls back to a serial label when the
     * type has no model part.
     */
    private String getDeviceDisplayName(DeviceConfigInfo mDeviceConfigInfo) {
        String modelName = getDeviceModelName();
        if (TextUtils.isEmpty(modelName)) {
            return "序列号:" + mDeviceConfigInfo.getDeviceSerial();
        } else {
            return modelName + "(" + mDeviceConfigInfo.getDeviceSerial() + ")";
        }
    }

    private void initTitleBar() {
        titleBar.setTitle(isWifiMode ? R.string.ys_auto_wifi_cer_config_title1 : R.string.ys_auto_wifi_line_title);
    }

    /**
     * Schedules checkDeviceStatus after delayMillis on titleBar while the countdown is live. With
     * no live timer, or no bound titleBar, it ends the attempt instead.
     */
    private void checkDeviceStatusDelayed(int delayMillis) {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            stopConnecting();
            showConnectFailure();
        } else if (titleBar != null) {
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDeviceStatus();
                }
            }, delayMillis);
        } else {
            stopConnecting();
            showConnectFailure();
        }
    }

    /**
     * Returns the large image for the device type, or an empty string when the type is empty.
     */
    private String getDeviceImageUrl(DeviceConfigInfo mDeviceConfigInfo) {
        if (!TextUtils.isEmpty(mDeviceConfigInfo.getDeviceType())) {
            return EzvizUtil.getDeviceLargeImage(mDeviceConfigInfo.getDeviceType());
        }
        return "";
    }


    /**
     * Returns the second "-"-separated piece of the device type. For example, "AB-C1-W" splits
     * into three parts and gives "C1", while an empty type or "AB-" (the trailing empty part is
     * dropped) gives "".
     */
    private String getDeviceModelName() {
        if (!TextUtils.isEmpty(mDeviceConfigInfo.getDeviceType())) {
            String[] split = mDeviceConfigInfo.getDeviceType().split("-");
            if (split != null && split.length > 1) {
                return split[1];
            }
        }
        return "";
    }

    /**
     * The "stop" tag tells the breathing loop not to restart when the current run ends.
     */
    private void stopAnimation(ImageView imageView) {
        imageView.setTag("stop");
        imageView.clearAnimation();
    }

    /**
     * Runs EZOpenSDK hotspot config. The hotspot name is the prefix, "_" and the serial; its
     * password is the prefix password, "_" and the verify code. For example, prefix AP and serial
     * S1 give AP_S1. Either error callback ends the attempt, logs the code and toasts. Success
     * stops the hotspot flow, sets apConfigSucceeded and tries the add 3 s later.
     */
    private void startApConfig(String apPrefix, String apPrefixPassWord) {
        LogUtil.e("FLAG", apPrefix);
        LogUtil.e("FLAG", apPrefix + "_" + mDeviceConfigInfo.getDeviceSerial());
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(DeviceCache.ssid(),
                DeviceCache.wifiPassword(DeviceCache.ssid()), mDeviceConfigInfo.getDeviceSerial(),
                mDeviceConfigInfo.getDeviceVerifyCode(),
                apPrefix + "_" + mDeviceConfigInfo.getDeviceSerial(), apPrefixPassWord + "_" + mDeviceConfigInfo.getDeviceVerifyCode(),
                true, new APWifiConfig.APConfigCallback() {
                    @Override
                    public void OnError(final int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopConnecting();
                                showConnectFailure();
                            }
                        });
                        try {
                            DcDeviceEvent.getApLinkEvent(
                                    mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), String.valueOf(code), "").obtainEventDelayed();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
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
                    public void onErrorNew(ConfigWifiErrorEnum configWifiErrorEnum) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopConnecting();
                                showConnectFailure();
                            }
                        });
                        try {
                            DcDeviceEvent.getApLinkEvent(
                                    mDeviceConfigInfo.getDeviceSerial(), mDeviceConfigInfo.getDeviceType(), String.valueOf(configWifiErrorEnum.code), configWifiErrorEnum.description).obtainEventDelayed();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // Only 115, 120 and 501 toast; any other code ends the attempt after the
                        // log with no message.
                        switch (configWifiErrorEnum.code) {
                            default:
                                break;
                            case 115:
                                showToast("网络配置超时");
                                break;
                            case 120:
                                showToast("设备验证码错误");
                                break;
                            case 501:
                                showToast("扫码wifi失败，请在手机设置中打开应用位置权限以及wifi访问权限");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // Set before the add is queued, so add codes 20007, 20023 and saas-8888
                        // and network errors retry rather than fail.
                        apConfigSucceeded = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mediaPlayer.stop();
                                mediaPlayer.play(AutoWifiConnectingActivity.this, R.raw.add_3);
                                addDeviceDelayed(3000);
                            }
                        });
                    }
                });
    }

    /**
     * Queues the shared addDeviceRunnable on titleBar while the countdown is live. After the
     * countdown ends, or if titleBar is not bound, the attempt fails at once.
     */
    private void addDeviceDelayed(int delayMillis) {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            stopConnecting();
            showConnectFailure();
        } else if (titleBar != null) {
            titleBar.postDelayed(addDeviceRunnable, delayMillis);
        } else {
            stopConnecting();
            showConnectFailure();
        }
    }

    /**
     * Loops the breathing animation by restarting it from onAnimationEnd until stopAnimation tags
     * the view. The old run is stopped while the view is tagged "stop", so any end callback from
     * it does not restart; the tag is then cleared so the new run can loop.
     */
    private void startBreathAnimation(final ImageView imageView) {
        stopAnimation(imageView);
        imageView.setTag(null);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.ys_alph_breath_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        imageView.startAnimation(anim);
    }
}
