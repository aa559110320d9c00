/*
 * Shows the live picture of a just-added device while a loading overlay counts up, then sends the
 * user on to naming the device. initData starts a sound clip and creates a player for deviceSerial
 * with its verify code. Real play starts only once the SurfaceView's surface exists. One Handler
 * receives both a self-posted chain of messages that fakes progress and the player's own messages,
 * and message 102 hides the overlay. The Next button and the back key both lead to
 * navigateToRename, except that Next only closes this screen when a stored retry flag is set.
 */
package com.ys7.enterprise.linking.ui;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.security.SecureRandom;

/**
 * 设备添加成功页面，播放实况画面，之后进入设备重命名
 */
@Route(path = "/linking/DeviceAddSucceedActivity")
public class DeviceAddSucceedActivity extends LinkingBaseActivity {

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String deviceVerifyCode;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;

    @BindView(R2.id.tv_loading)
    RealPlayLoadingTextView tvLoading;
    @BindView(R2.id.sv_player)
    SurfaceView svPlayer;
    @BindView(R2.id.btn_next)
    Button btnNext;

    /**
     * Only used to jitter the fake percentages, so each run shows slightly different numbers.
     */
    private SecureRandom random = new SecureRandom();

    /**
     * Built with a Callback on the thread that constructs the activity, so the delayed runnables
     * and the player's messages are handled there. Each of 100, 125 and 126 schedules the next
     * step after 500, 600 and 700 ms. For example, 100 shows 20 to 29, then 125 shows 40 to 49,
     * 126 shows 60 to 69 and 127 shows 80 to 99.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    updateProgress(random.nextInt(10) + 20);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(125);
                        }
                    }, 500);
                    break;
                }
                case 125: {
                    updateProgress(random.nextInt(10) + 40);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(126);
                        }
                    }, 600);
                    break;
                }
                case 126: {
                    updateProgress(random.nextInt(10) + 60);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(127);
                        }
                    }, 700);
                    break;
                }
                case 127: {
                    updateProgress(random.nextInt(20) + 80);
                    break;
                }
                // 实况开始播放之后
                case 102: {
                    // Passes 100, but updateProgress caps it to 99 before the overlay is hidden.
                    updateProgress(100);
                    tvLoading.setVisibility(View.GONE);
                    break;
                }
                default:
                    break;
            }
            return true;
        }
    });

    private EZPlayer player;
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvLoading.setLoadingHint(getResources().getString(R.string.ys_player_hint));
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        mediaPlayerUtil = new MediaPlayerUtil();
        mediaPlayerUtil.play(this, R.raw.add_4);

        updateProgress(10);
        player = EZOpenSDK.getInstance().createPlayer(deviceSerial, 1);
        // Routes the player's messages into the handler that drives the progress chain; nothing in
        // this class sends 102 itself.
        player.setHandler(handler);
        player.setPlayVerifyCode(deviceVerifyCode);
        // Real play needs a surface, so it is started from surfaceCreated, and a recreated surface
        // starts it again. surfaceDestroyed detaches the holder when the surface goes away.
        svPlayer.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setSurfaceHold(holder);
                player.startRealPlay();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setSurfaceHold(null);
            }
        });

        handler.sendEmptyMessageDelayed(100, 500);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it takes the same path as a normal Next
        // tap.
        navigateToRename();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
        mediaPlayerUtil.release();
        super.onDestroy();
    }

    /**
     * Clamps to at most 99 so the overlay never reads 100; lower values pass through unchanged.
     */
    private void updateProgress(int progress) {
        if (progress >= 100) {
            progress = 99;
        }
        tvLoading.setPercent(progress);
    }

    @OnClick(R2.id.btn_next)
    public void onViewClicked(View view) {
        // The flag is cleared as soon as it is read, so only this visit takes the short path of
        // simply closing the screen.
        if (SPUtil.getBoolean("key_is_retry_wifi_config", false)) {
            SPUtil.put("key_is_retry_wifi_config", false);

            finish();
        } else {
            navigateToRename();
        }
    }

    private void navigateToRename() {
        // isRs2 devices get a web rename page built from the cached host plus the serial. All
        // others get the native rename screen with serial, verify code and type. Both branches
        // finish this screen.
        if (EzDeviceUtils.isRs2(deviceType)) {
            // 重定向到h5界面
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", HttpCache.getInstance().getHost()
                            + "/saasBs1H5/addDevice/deviceRename?deviceSerial="
                            + deviceSerial)
                    .navigation();
            finish();
        } else {
            // 重定向到修改设备名称界面
            ARouter.getInstance().build("/linking/ChangeDeviceNameActivity")
                    .withString("DEVICE_SERIAL", deviceSerial)
                    .withString("DEVICE_VERIFY_CODE", deviceVerifyCode)
                    .withString("DEVICE_TYPE", deviceType)
                    .navigation();
            finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_add_succeed_activity;
    }
}
