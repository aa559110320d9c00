/*
 * Screen that confirms a device has come online, with a 181-second countdown and two ways of
 * learning the result. In normal mode, initData sends highRiskOnlineConfirm, and each error or
 * unsuccessful answer reposts retryRunnable three seconds later, forming a chain of single
 * requests. onPause drops the timer and handler, which ends the chain, and onResume rebuilds both.
 * In Wi-Fi-only mode no request is sent and the runnable returns at once, so the result comes only
 * from an OnlineCheckEvent or the countdown ending; a HighRiskSuccessEvent closes the screen in
 * either mode.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.event.HighRiskSuccessEvent;
import com.ys7.enterprise.core.event.OnlineCheckEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.CircularProgressView;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceSerialRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so that other modules can open the screen through ARouter
 * without referring to the class.
 */
@Route(path = "/linking/OnlineCheckActivity")
public class OnlineCheckActivity extends YsBaseActivity {
    /**
     * 181 seconds in milliseconds, also the full scale of the progress ring.
     */
    private static final int TIMEOUT_MILLIS = 181 * 1000;
    private TextView countText;
    private CircularProgressView progressView;
    private TextView timeOutText;
    private Handler handler;
    private CountDownTimer countDownTimer;
    /**
     * Package-visible so that OnlineCheckActivity$2 can forward these fields to OnlineFailActivity
     * on click.
     */
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;
    boolean onlySelectWifi;
    /**
     * Extra key for the Wi-Fi-only flag; an absent extra reads as false, which selects the polling
     * mode.
     */
    public static final String ONLY_SELECT_WIFI = "onlySelectWifi";

    /**
     * This overload sets no Wi-Fi-only extra, so the opened screen polls the server.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, OnlineCheckActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Wi-Fi-only mode skips the server query and waits for an OnlineCheckEvent or for the
        // countdown to end.
        if (!onlySelectWifi) {
            confirmOnlineStatus();
        }
    }

    @Override
    protected void initView() {
        countText = findViewById(R.id.tv_count);
        progressView = findViewById(R.id.circle_progress);
        timeOutText = findViewById(R.id.tv_time_out);
        handler = new Handler();

        setupClickListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HighRiskSuccessEvent highRiskSuccessEvent) {
        if (highRiskSuccessEvent != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineCheckEvent(OnlineCheckEvent event) {
        // Either outcome hands off to the next screen, passes the Wi-Fi-only flag along and
        // finishes this one.
        if (event.isOnline) {
            HighActivateSuccessActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId,onlySelectWifi);
            finish();
        } else {
            OnlineFailActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId,onlySelectWifi);
            finish();
        }
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        Intent intent = getIntent();
        if (intent != null) {
            onlySelectWifi = intent.getBooleanExtra(ONLY_SELECT_WIFI, false);
            deviceSerial = intent.getStringExtra("high_risk_device_serial");
            deviceCode = intent.getStringExtra("high_risk_device_code");
            deviceType = intent.getStringExtra("high_risk_device_type");
            fromInput = intent.getBooleanExtra("high_risk_device_from_input", false);
            appId = intent.getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            // Pending retries are dropped here; onResume recreates the handler and polls again.
            handler.removeCallbacks(retryRunnable);
            handler = null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts only when onPause had nulled the handler; the first resume after
        // initView finds a handler and adds no second chain. In Wi-Fi-only mode the posted
        // runnable does nothing.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(retryRunnable, 3000);
        }
        // Recreated on each resume, so the countdown starts again from 181 seconds after every
        // pause.
        countDownTimer = new CountDownTimer(TIMEOUT_MILLIS, 1000) {
            @Override
            public void onFinish() {
                OnlineFailActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId,onlySelectWifi);
                // Outside Wi-Fi-only mode this screen stays open under the fail screen.
                if (onlySelectWifi) {
                    finish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90500 ms left gives 90500 / 181000 * 100 = 50 on the ring and 90 in
                // countText, the integer division dropping the remainder.
                progressView.setProgress((int) (millisUntilFinished * 1.0 / TIMEOUT_MILLIS * 100));
                countText.setText(millisUntilFinished / 1000 + "");
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_online_check;
    }

    private void setupClickListener() {
        timeOutText.setOnClickListener(new OnlineCheckActivity$2(this));
    }

    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the retry chain in Wi-Fi-only mode, so even the runnable posted by onResume
            // makes no request.
            if (onlySelectWifi) {
                return;
            }
            confirmOnlineStatus();
        }
    };

    private void confirmOnlineStatus() {
        showWaitingDialog();
        DeviceSerialRequest requestParam = new DeviceSerialRequest();
        requestParam.deviceSerial = deviceSerial;
        DeviceApi.highRiskOnlineConfirm(requestParam, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                //重试
                if (handler != null) {
                    // A failure that arrives after onPause finds handler null and queues nothing;
                    // onResume starts the chain again.
                    handler.postDelayed(retryRunnable, 3000);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // On success the next screen opens but this one is not finished here; onEvent
                // finishes it if a HighRiskSuccessEvent arrives.
                if (response.succeed()) {
                    //成功跳转直接转到成功页面
                    HighActivateSuccessActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId,onlySelectWifi);
                } else {
                    //重试
                    if (handler != null) {
                        handler.postDelayed(retryRunnable, 3000);
                    }
                }
            }
        });
    }

    /**
     * Opens the screen with only the Wi-Fi-only flag; the device extras are absent, so those
     * fields stay null and are passed on as null to the next screens.
     */
    public static void newInstance(Context context, boolean onlySelectWifi) {
        Intent intent = new Intent(context, OnlineCheckActivity.class);
        intent.putExtra(ONLY_SELECT_WIFI, onlySelectWifi);
        context.startActivity(intent);
    }
}
