/*
 * Polls the server for a device's status while a countdown runs, and leaves for a result screen
 * once the outcome is decided. requestDeviceStatus calls WifiConfigApi.refreshDevice. A success
 * code, or a second retry-once code, opens DeviceOnlineRemindActivity. Any other code, or an
 * error, schedules the next poll through the handler after 3 seconds. onPause cancels the timer
 * and the pending poll and clears the handler, and onResume restarts both. The countdown ending,
 * or a tap on the timeout text, opens OfflineFailActivity instead.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.ys7.enterprise.core.ui.widget.CircularProgressView;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.request.DeviceSerialRequest;

public class OfflineCheckActivity extends LinkingBaseActivity {
    private static final String CODE_SUCCESS = "200";
    private static final String CODE_RETRY_ONCE = "2009";
    private static final String CODE_RETRY_LATER = "2023";

    private TextView countText;
    private CircularProgressView progressView;
    private TextView timeoutText;
    /**
     * Total countdown length, and also the denominator of the progress percentage.
     */
    private static final int TIMEOUT_MILLIS = 121000;
    private CountDownTimer countDownTimer;
    String deviceSerial;
    boolean fromInput;
    String appId;
    String deviceCode;
    String deviceType;
    /**
     * Created in initView and set to null by onPause; every poll scheduling checks it first, so
     * null also means polling is stopped.
     */
    private Handler handler;
    /**
     * Counts retry-once replies across polls; it is never reset, not even across pause and resume.
     */
    private int retryCount = 0;
    /**
     * A single shared Runnable, so removeCallbacks in onPause can drop whichever poll is pending.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            requestDeviceStatus();
        }
    };

    public static void newInstance(Context context, String deviceSerial,
                                   String deviceCode, String deviceType, boolean fromInput, String appId) {
        Intent intent = new Intent(context, OfflineCheckActivity.class);
        intent.putExtra("high_risk_device_serial", deviceSerial);
        intent.putExtra("high_risk_device_code", deviceCode);
        intent.putExtra("high_risk_device_type", deviceType);
        intent.putExtra("high_risk_device_from_input", fromInput);
        intent.putExtra("high_risk_app_id", appId);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        // First poll; as long as initView has already set the handler, onResume adds no second
        // request.
        requestDeviceStatus();
    }

    @Override
    protected void initView() {
        countText = findViewById(R.id.tv_count);
        progressView = findViewById(R.id.circle_progress);
        timeoutText = findViewById(R.id.tv_time_out);
        handler = new Handler();
        bindClickListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Any pending poll is dropped, and with the handler cleared, later errors and replies
        // schedule no further poll.
        if (handler != null) {
            handler.removeCallbacks(retryRunnable);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null handler means onPause stopped polling, so a new handler is built and a poll
        // starts right away.
        if (handler == null) {
            handler = new Handler();
            requestDeviceStatus();
        }
        // Every resume starts a full new countdown; time spent before a pause is not carried over.
        countDownTimer = new CountDownTimer(TIMEOUT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining fraction as a truncated percentage: 60500 ms left gives 60500/121000 =
                // 0.5, so 50, and the count shows 60.
                progressView.setProgress((int) ((millisUntilFinished * 1.0 / TIMEOUT_MILLIS) * 100));
                countText.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                // The countdown ran out before a deciding reply arrived, so the screen moves on to
                // failure.
                OfflineFailActivity.newInstance(OfflineCheckActivity.this, deviceSerial,
                        deviceCode, deviceType, fromInput, appId);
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
        return R.layout.ys_iracc_activity_offline_check;
    }

    private void requestDeviceStatus() {
        // Each poll shows the waiting dialog, and both callbacks dismiss it before deciding what
        // comes next.
        showWaitingDialog();
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceSerial;
        WifiConfigApi.refreshDevice(request,
                new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitingDialog();
                        // Retry after 3 s unless onPause has cleared the handler.
                        if (handler != null) {
                            handler.postDelayed(retryRunnable, 3000);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        dismissWaitingDialog();
                        // The code must be non-null; it is trimmed so padded values still match
                        // the constants.
                        String resultCode = baseResponse.code.trim();
                        if (TextUtils.equals(resultCode, CODE_SUCCESS)) {
                            DeviceOnlineRemindActivity.newInstance(OfflineCheckActivity.this, deviceSerial,
                                    deviceCode, deviceType, fromInput, appId);
                            finish();
                        } else if (TextUtils.equals(resultCode, CODE_RETRY_ONCE)) {
                            // Example: the first retry-once reply makes retryCount 1 and polls
                            // again in 3 s; the second makes it 2 and is treated as online.
                            retryCount++;
                            if (retryCount >= 2) {
                                DeviceOnlineRemindActivity.newInstance(OfflineCheckActivity.this, deviceSerial,
                                        deviceCode, deviceType, fromInput, appId);
                                finish();
                            } else if (handler != null) {
                                handler.postDelayed(retryRunnable, 3000);
                            }
                        } else if (handler != null) {
                            // Any other code, retry-later included, simply polls again after 3 s.
                            handler.postDelayed(retryRunnable, 3000);
                        }
                    }
                });
    }

    private void bindClickListener() {
        // Tapping the timeout text skips the wait and goes to the failure screen through
        // OfflineCheckActivity$2.
        timeoutText.setOnClickListener(new OfflineCheckActivity$2(this));
    }
}
