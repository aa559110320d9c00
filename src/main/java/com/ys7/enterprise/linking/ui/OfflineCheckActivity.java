/*
 * Screen that polls the server to confirm a device has gone offline while a 121-second countdown
 * runs. initData sends the first highRiskOfflineConfirm request, and each error or non-final
 * answer reposts retryRunnable three seconds later, so polling is a chain of single delayed
 * requests. onPause cancels the timer and drops the handler, which also ends the chain because
 * callbacks only repost while a handler exists; onResume builds both again. A success code, or a
 * second retry code, opens DeviceOnlineRemindActivity; the timer running out opens
 * OfflineFailActivity, and a HighRiskSuccessEvent closes the screen.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.ys7.enterprise.core.event.HighRiskSuccessEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.CircularProgressView;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceSerialRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCheckActivity extends YsBaseActivity {
    private static final String SUCCESS_CODE = "200";
    /**
     * Response code counted in retryCount; any other non-success code is retried without being
     * counted.
     */
    private static final String RETRY_CODE = "2009";
    private static final String OTHER_ERROR_CODE = "2023";
    /**
     * 121 seconds in milliseconds, also the full scale of the progress ring, so the ring begins
     * near 100.
     */
    private static final int TIMEOUT_MILLIS = 121 * 1000;
    private TextView countText;
    private CircularProgressView progressView;
    private TextView timeOutText;
    private Handler handler;
    private CountDownTimer countDownTimer;
    /**
     * Device fields are package-visible so that the click listener OfflineCheckActivity$2 can read
     * them when it forwards to OfflineFailActivity.
     */
    String deviceSerial;
    String deviceCode;
    String deviceType;
    boolean fromInput;
    String appId;
    //重试次数
    private int retryCount = 0;

    /**
     * Passes the device details as extras under the high_risk_ keys that preOnCreate reads back;
     * OfflineFailActivity and OnlineCheckActivity use the same key names.
     */
    public static void newInstance(Context context, String deviceSerial, String deviceCode, String deviceType, boolean fromInput, String appId) {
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
        confirmOfflineStatus();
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

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("high_risk_device_serial");
            deviceCode = intent.getStringExtra("high_risk_device_code");
            deviceType = intent.getStringExtra("high_risk_device_type");
            // A missing from-input extra defaults to false; missing string extras leave the fields
            // null, and the serial is then sent as it is in every request.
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
            // The queued retry is removed and the handler dropped, so no callback posts another
            // retry while paused. onResume recreates it and restarts polling.
            handler.removeCallbacks(retryRunnable);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A poll is queued here only when onPause has nulled the handler; if initView's handler is
        // still set, the chain started by initData is already running and no second chain is
        // added.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(retryRunnable, 3000);
        }
        // A new timer is created on every resume, so after each pause the countdown starts again
        // from the full 121 seconds instead of continuing.
        countDownTimer = new CountDownTimer(TIMEOUT_MILLIS, 1000) {
            @Override
            public void onFinish() {
                // Opens the fail screen without finishing this activity.
                OfflineFailActivity.newInstance(OfflineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 60500 ms left gives 60500 / 121000 * 100 = 50 on the ring, and
                // countText shows 60 because the integer division drops the remainder.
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
        return R.layout.activity_offline_check;
    }

    private void confirmOfflineStatus() {
        showWaitingDialog();
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceSerial;
        DeviceApi.highRiskOfflineConfirm(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                //重试
                if (handler != null) {
                    // A failure that arrives after onPause finds handler null and queues nothing;
                    // onResume restarts polling instead.
                    handler.postDelayed(retryRunnable, 3000);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // Trimmed so that whitespace around the server's code does not stop an exact match
                // with the constants.
                String code = response.code.trim();
                if (TextUtils.equals(code, SUCCESS_CODE)) {
                    //查询成功
                    DeviceOnlineRemindActivity.newInstance(OfflineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
                } else if (TextUtils.equals(code, RETRY_CODE)) {
                    //查询错误
                    retryCount++;
                    // Trace: the first 2009 sets retryCount to 1 and reposts, and the second makes
                    // it 2 and opens the remind screen. The counter is never reset, so 2009
                    // answers received before and after a pause add up.
                    if (retryCount >= 2) {
                        //查询2次以上失败,认为离线成功
                        DeviceOnlineRemindActivity.newInstance(OfflineCheckActivity.this, deviceSerial, deviceCode, deviceType, fromInput, appId);
                    } else {
                        //重试
                        if (handler != null) {
                            handler.postDelayed(retryRunnable, 3000);
                        }
                    }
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
     * Initialized with the instance, before any lifecycle callback, so postDelayed is never handed
     * a null runnable.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            confirmOfflineStatus();
        }
    };

    private void setupClickListener() {
        // The listener holds this activity so it can read the device fields when the time-out text
        // is clicked.
        timeOutText.setOnClickListener(new OfflineCheckActivity$2(this));
    }
}
