/*
 * Introduces the device reset step by showing a tip text and a step picture taken from the
 * injected device config, and plays step audio while the page is visible. ARouter fills
 * mDeviceConfigInfo from the DEVICE_CONFIG extra in initData. The next button passes the same
 * config on to the second reset step and closes this page.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

@Route(path = "/wificonfig/ResetIntroduceActivity")
public class ResetIntroduceActivity extends LinkingBaseActivity {
    /**
     * This field is set only once ARouter's inject runs in initData, and it is null before that.
     */
    @Autowired(name = "DEVICE_CONFIG")
    DeviceConfigInfo mDeviceConfigInfo;
    private TextView tipText;
    private ImageView stepImage;
    private Button nextButton;

    private MediaPlayerUtil mediaPlayer;

    @Override
    protected void initData() {
        // Must run before the two config calls below, because they read mDeviceConfigInfo.
        ARouter.getInstance().inject(this);
        // 音量键调节媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mDeviceConfigInfo.dealTextView(tipText, mDeviceConfigInfo.getApMaker("T20", "T4"), getString(R.string.device_reset_tip));
        mDeviceConfigInfo.dealPicView(stepImage, "P3", R.drawable.ys_iracc_device_reset, this);
    }

    @Override
    protected void initView() {
        tipText = findViewById(R.id.tvTopTip);
        stepImage = findViewById(R.id.ivResetStepOne);
        nextButton = findViewById(R.id.btnNext);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Sends the same config object on under the DEVICE_CONFIG key, then finishes so
                // that going back skips this page.
                ARouter.getInstance().build("/wificonfig/ResetStepTwoActivity")
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Plays no audio if the config has not been injected yet.
        if (mDeviceConfigInfo != null) {
            // A new player is made on each start, so returning to the page plays the step audio
            // again.
            mediaPlayer = new MediaPlayerUtil();
            mediaPlayer.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S20", "S4")));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Stops playback whenever the page leaves the screen, pairing with the play call in
            // onStart.
            mediaPlayer.stop();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_reset;
    }
}
