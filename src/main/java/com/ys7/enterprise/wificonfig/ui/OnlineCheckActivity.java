/*
 * Polls the backend to learn whether a device has come online while a countdown of about three
 * minutes runs, then opens either the activation-success page or the online-failure page.
 * checkOnlineStatus calls the API, and on an error or an unsuccessful reply it posts retryRunnable
 * to the shared handler three seconds later, so polling repeats until the device succeeds. onPause
 * cancels the timer and nulls the handler, which breaks that retry chain. onResume rebuilds the
 * handler, restarts polling and starts a fresh full-length countdown. The five device extras are
 * passed unchanged to whichever page comes next.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.widget.CircularProgressView;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.request.DeviceSerialRequest;

/**
 * 上线检测：倒计时期间轮询设备状态，成功进入激活成功页，超时或点击超时提示进入上线失败页
 */
public class OnlineCheckActivity extends LinkingBaseActivity {

    /**
     * Posts the delayed retries and is null while the page is paused; the poll callbacks check for
     * null, so no retry is scheduled after onPause.
     */
    private Handler handler;
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;
    private CircularProgressView progressView;
    private TextView countText;
    /**
     * Equals 181,000 ms, one second over three minutes, so the first tick reads about 180 seconds.
     */
    private static final int TIMEOUT_MS = 3 * 60 * 1000 + 1000;
    private TextView timeOutText;
    private CountDownTimer countDownTimer;

    /**
     * These extra keys must match the ones read in preOnCreate, and the same five values are
     * forwarded to each later page.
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
        checkOnlineStatus();
    }

    @Override
    protected void initView() {
        countText = findViewById(R.id.tv_count);
        progressView = findViewById(R.id.circle_progress);
        timeOutText = findViewById(R.id.tv_time_out);
        handler = new Handler();
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(retryRunnable);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
            // The handler is null only after onPause cleared it, so this restarts the polling that
            // the pause stopped.
            checkOnlineStatus();
        }
        // A new timer is built on every resume, so after the page returns from the background the
        // countdown starts again from the full timeout.
        countDownTimer = new CountDownTimer(TIMEOUT_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time as a percentage: 90,500 ms left of 181,000 gives 50, so the ring
                // empties as time runs out.
                progressView.setProgress((int) (millisUntilFinished * 1.0 / TIMEOUT_MS * 100));
                // Whole seconds left, truncated, so 90,500 ms shows "90".
                countText.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // On timeout, the failure page opens with the same extras and this page closes.
                OnlineFailActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
                finish();
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("high_risk_device_serial");
            deviceCode = getIntent().getStringExtra("high_risk_device_code");
            deviceType = getIntent().getStringExtra("high_risk_device_type");
            fromInput = getIntent().getBooleanExtra("high_risk_device_from_input", false);
            appId = getIntent().getStringExtra("high_risk_app_id");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_activity_online_check;
    }

    private void setupListeners() {
        timeOutText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Tapping the timeout hint skips the wait and opens the failure page at once.
                OnlineFailActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
                finish();
            }
        });
    }

    /**
     * 检测设备在线状态
     */
    private void checkOnlineStatus() {
        // Each poll shows the waiting dialog, and the error path dismisses it before scheduling a
        // retry.
        showWaitingDialog();
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceSerial;
        WifiConfigApi.checkDeviceOnline(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissWaitingDialog();
                if (handler != null) {
                    // Retries after three seconds; this is skipped when paused because the handler
                    // is null.
                    handler.postDelayed(retryRunnable, 3000);
                }
            }

            @Override
            public void onNext(BaseResponse bean) {
                if (bean.succeed()) {
                    // The device is online; finishing this page leads to onPause, which cancels
                    // the countdown and any pending retry.
                    HighActivateSuccessActivity.newInstance(OnlineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
                    finish();
                } else {
                    if (handler != null) {
                        handler.postDelayed(retryRunnable, 3000);
                    }
                }
            }
        });
    }

    /**
     * A single shared instance, so onPause can remove its pending posts with removeCallbacks.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            checkOnlineStatus();
        }
    };
}
