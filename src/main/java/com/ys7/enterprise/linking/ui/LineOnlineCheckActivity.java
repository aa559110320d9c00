/*
 * Polls whether a configured device has come online. initData injects mDeviceConfigInfo through
 * ARouter, and initView binds views with ButterKnife and shows step 1 with the full 90-second
 * count. The OK listener then starts the countdown, the animation and the first query. Each
 * offline answer or error schedules another query 5 s later while countDownTimer is set. A status
 * of 1 stops everything, announces the device and finishes. stopChecking is the shared teardown
 * used on success, timeout and destroy.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.tools.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：设备上线检测页面
 */
@Route(path = "/linking/LineOnlineCheckActivity")
public class LineOnlineCheckActivity extends LinkingBaseActivity {

    /**
     * Step values for showStep: 1 shows the notice panel and 2 shows the config panel.
     */
    private static final int MODE_LINE_CONNECT = 1;
    private static final int MODE_WIFI_CONNECT = 2;
    /**
     * TIMEOUT_MILLIS / 1000 = 90 is the timer's starting text; the OK listener passes the same
     * 90000 as a literal.
     */
    private static final int TIMEOUT_MILLIS = 90000;
    /**
     * Wait between status queries after an offline answer or an error.
     */
    private static final int RETRY_DELAY_MILLIS = 5000;
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    @BindView(R2.id.title_bar)
    YsTitleBar titleBar;
    @BindView(R2.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R2.id.ll_config)
    LinearLayout llConfig;
    @BindView(R2.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R2.id.tv_timer)
    TextView tvTimer;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    /**
     * Non-null only from the OK click until stopChecking runs, so it also serves as the flag that
     * allows retries.
     */
    CountDownTimer countDownTimer;
    /**
     * A single instance, so that removeCallbacks in stopChecking can cancel whichever retry
     * scheduleCheck last posted.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            queryDeviceStatus();
        }
    };

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        showStep(MODE_LINE_CONNECT);
        tvTimer.setText(String.valueOf(TIMEOUT_MILLIS / 1000));
        btnOk.setOnClickListener(new LineOnlineCheckActivity$2(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and any pending retry so that neither fires after the screen is
        // gone.
        stopChecking();
        stopAnimation(ivAnimation);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_line_prepare_activity;
    }

    // 供同包的监听类调用私有方法
    static void accessShowStep(LineOnlineCheckActivity activity, int step) {
        activity.showStep(step);
    }

    static void accessStartBreathAnimation(LineOnlineCheckActivity activity, ImageView imageView) {
        activity.startBreathAnimation(imageView);
    }

    /**
     * Calling this twice does no harm: the second call finds the timer null and has no retry to
     * remove. The titleBar check allows calls before the views are bound.
     */
    final void stopChecking() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (titleBar != null) {
            titleBar.removeCallbacks(retryRunnable);
        }
        stopAnimation(ivAnimation);
        dismissWaitingDialog();
    }

    /**
     * 启动呼吸灯动画
     */
    private void startBreathAnimation(ImageView imageView) {
        // The animation is stopped first so an earlier loop ends, and then the tag is cleared. The
        // end listener restarts the animation only while the tag stays null, so the "stop" tag set
        // by stopAnimation breaks the loop.
        stopAnimation(imageView);
        imageView.setTag(null);
        Animation breathAnimation = AnimationUtils.loadAnimation(this, R.anim.ys_alph_breath_anim);
        breathAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (imageView.getTag() == null) {
                    imageView.startAnimation(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        imageView.startAnimation(breathAnimation);
    }

    private void showStep(int step) {
        // Step values other than the two modes fall through and change nothing.
        switch (step) {
            case MODE_LINE_CONNECT:
                titleBar.setTitle(getResources().getString(R.string.ys_connect_mode_line_title));
                llConfig.setVisibility(View.GONE);
                llNotice.setVisibility(View.VISIBLE);
                break;
            case MODE_WIFI_CONNECT:
                titleBar.setTitle(getResources().getString(R.string.ys_auto_wifi_line_title));
                llConfig.setVisibility(View.VISIBLE);
                llNotice.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 停止图片动画
     */
    private void stopAnimation(ImageView imageView) {
        // The tag is set before clearAnimation, so an end callback that fires sees a non-null tag
        // and does not restart the animation.
        imageView.setTag("stop");
        imageView.clearAnimation();
    }

    private void scheduleCheck(int delayMillis) {
        // Posting through titleBar runs the retry on the main thread, and stopChecking removes it
        // through the same view.
        titleBar.postDelayed(retryRunnable, delayMillis);
    }

    final void queryDeviceStatus() {
        // The dialog is shown for every query and dismissed in both callbacks.
        showWaitingDialog();
        OpenSdkApi.queryDeviceInfo(mDeviceConfigInfo.getDeviceSerial(), new YsCallback<BaseResponse<DeviceInfoBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                // An error schedules another query in 5 s while the countdown is still running.
                if (countDownTimer != null) {
                    scheduleCheck(RETRY_DELAY_MILLIS);
                }
            }

            @Override
            public void onNext(BaseResponse<DeviceInfoBean> response) {
                dismissWaitingDialog();
                // Only data.status == 1 counts as online; any other status retries while the
                // countdown runs. A failed response or one with null data only shows its message
                // and schedules nothing more, while the timer keeps running.
                if (response.succeed() && response.data != null) {
                    // 设备已上线
                    if (response.data.status == 1) {
                        stopChecking();
                        stopAnimation(ivAnimation);
                        EventBus.getDefault().post(new CameraListRefreshEvent());
                        // 标志位 用于区分当前wifi 配置 是首次配置还是重新配置 true 重新配置
                        SPUtil.put("key_is_retry_wifi_config", true);
                        // Rs2 device types get the DEVICE_ADDED_BS1 action and other types get
                        // DEVICE_ADDED. Both carry the same extras: gateway support when
                        // getSupportAddSmartChildDev() is 1, the simple device info, IS_NVR false,
                        // and the app id.
                        if (EzDeviceUtils.isRs2(mDeviceConfigInfo.getDeviceType())) {
                            Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
                            intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
                            intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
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
                        // After finish, onDestroy calls stopChecking again, and that call finds
                        // nothing left to cancel.
                        finish();
                    } else if (countDownTimer != null) {
                        scheduleCheck(RETRY_DELAY_MILLIS);
                    }
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
