/*
 * Waits for a device to bind, with a time limit. Each resume starts the countdown if none exists,
 * asks WifiUtils to connect with the stored SSID and password, and queries checkPermission for the
 * sub-device serial. An error or a non-success reply schedules pollRunnable to query again in 5
 * seconds. Success and timeout both stop polling, dispose subscriptions, show a toast, clear the
 * H5 and linking activity stacks, and open the hosted web page. The handler field doubles as the
 * "still polling" flag.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.CircularProgressView;
import com.ys7.enterprise.core.util.H5ActivityStack;
import com.ys7.enterprise.core.util.NetworkUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.WifiConfigApi;
import com.ys7.enterprise.wificonfig.api.request.DeviceSerialRequest;
import com.ys7.enterprise.wificonfig.util.WifiUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IRACCBindActivity extends LinkingBaseActivity {
    private TextView countTextView;
    private CircularProgressView progressView;
    private TextView tipTextView;
    private CountDownTimer countDownTimer;
    /**
     * Set to null on timeout or destroy, and every reposting path checks for null, so polling then
     * stops for good.
     */
    private Handler handler = new Handler();
    /**
     * 180000 + 500 + 500 = 181000 ms, a little over three minutes.
     */
    private static final int TIMEOUT_MS = 180000 + 500 + 500;
    /**
     * Collects each checkPermission subscription so disposeAll can cancel any still in flight.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    protected void initView() {
        countTextView = findViewById(R.id.tv_count);
        progressView = findViewById(R.id.circle_progress);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_iracc_bind;
    }

    @Override
    protected void initData() {
    }

    /**
     * Tears down all three sources of future work, the timer, the pending poll and the network
     * subscriptions, so none can touch the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != handler) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
        disposeAll();

    }

    /**
     * Stops polling and requests while in the background; the countdown is not cancelled here and
     * keeps running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
        }
        disposeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because of the null guard in startCountDown, a resume does not restart the timer, but
        // the Wi-Fi connect and the bind check run again on every resume.
        startCountDown();
        sendWifiConfig();
        checkBindResult();
    }

    /**
     * Disposes every tracked subscription by index and logs any exception instead of letting it
     * escape teardown.
     */
    private void disposeAll() {
        try {
            if (disposables.size() > 0) {
                for (int i = 0; i < disposables.size(); i++) {
                    Disposable disposable = disposables.get(i);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Busy-waits until the network is connected, then checks the bind result.
    private void waitForNetwork() {
        boolean isConnect = false;
        while (!isConnect) {
            isConnect = NetworkUtil.isNetConnected(this);
        }
        if (isConnect) {
            checkBindResult();
        }
    }

    /**
     * Asks WifiUtils to join the network stored in IRACCStaticConstant; the bind check does not
     * wait for this to finish.
     */
    private void sendWifiConfig() {
        WifiUtils wifiUtils = new WifiUtils(this);
        wifiUtils.connect(IRACCStaticConstant.wifiSsid, IRACCStaticConstant.wifiPassword);
    }

    private void startCountDown() {
        // Creates the timer only once per activity, ticking every 1000 ms until TIMEOUT_MS runs
        // out.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(TIMEOUT_MS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is the remaining fraction as a percent: with 90500 ms left, 90500 /
                    // 181000 × 100 = 50.
                    progressView.setProgress((int) (millisUntilFinished * 1.0 / TIMEOUT_MS * 100));
                    // Integer division shows whole seconds: with 90500 ms left the text is "90".
                    countTextView.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    // Nulling the handler makes any late error or failure callback skip its repost
                    // after the timeout.
                    if (handler != null) {
                        handler.removeCallbacks(pollRunnable);
                        handler = null;
                    }
                    disposeAll();
                    showToast("设备添加失败");
                    H5ActivityStack.killAll();
                    // Takes the same exit path as success, clearing both activity stacks and
                    // opening the hosted page, but with the failure toast.
                    ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().getHost() + "/device/h5/sanxiang").withBoolean("HIDE_TITLE", true).navigation();
                    LinkingActivityStack.killAll();
                }
            };
            if (null != countDownTimer) {
                countDownTimer.start();
            }
        }
    }

    // Checks the bind result again every 5 seconds while the handler is alive.
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            checkBindResult();
            // Reposts only while the handler exists; callbacks may also schedule this runnable.
            if (handler != null) {
                handler.postDelayed(this, 5000);
            }
        }
    };

    /**
     * Queries the server with the sub-device serial; the reply decides between finishing the flow
     * and polling again.
     */
    private void checkBindResult() {
        DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = IRACCStaticConstant.subSerial;
        WifiConfigApi.checkPermission(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                // The error path is treated like a failed reply: removing before posting keeps at
                // most one pending poll.
                if (handler != null && pollRunnable != null) {
                    handler.removeCallbacks(pollRunnable);
                    handler.postDelayed(pollRunnable, 5000);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Records the subscription as soon as it starts, so a pause or timeout can cancel
                // it before the reply arrives.
                disposables.add(disposable);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Success ends the flow at once: polling and requests stop, then the activity
                // stacks are cleared before the web page takes over.
                if (response.succeed()) {
                    // 成功，取消所有请求并关闭配网界面
                    if (handler != null) {
                        handler.removeCallbacks(pollRunnable);
                    }
                    disposeAll();
                    showToast("添加成功");
                    H5ActivityStack.killAll();
                    ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().getHost() + "/device/h5/sanxiang").withBoolean("HIDE_TITLE", true).navigation();
                    LinkingActivityStack.killAll();
                } else {
                    // 失败，轮询
                    if (handler != null && pollRunnable != null) {
                        // Removing any pending copy first stops the runnable's own repost and this
                        // one from doubling the poll rate.
                        handler.removeCallbacks(pollRunnable);
                        handler.postDelayed(pollRunnable, 5000);
                    }
                }
            }
        });
    }
}
