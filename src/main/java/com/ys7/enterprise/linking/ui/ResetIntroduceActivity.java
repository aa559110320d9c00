/*
 * Shows the first step of a device reset guide. The tip text and picture come from the
 * DeviceConfigInfo routed in through ARouter. A voice prompt plays while the screen is visible.
 * Next forwards the same config to ResetStepTwoActivity.
 */
package com.ys7.enterprise.linking.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;

@Route(path = "/linking/ResetIntroduceActivity")
public class ResetIntroduceActivity extends LinkingBaseActivity {
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.tvTopTip)
    TextView tvTopTip;
    @BindView(R2.id.ivDevice)
    ImageView ivDevice;

    /**
     * Injected in initData. initData uses it without a null check, while onStart guards against
     * null.
     */
    @Autowired(name = "DEVICE_CONFIG")
    DeviceConfigInfo mDeviceConfigInfo;

    private MediaPlayerUtil mediaPlayer;
    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_reset;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    @OnClick(R2.id.btnNext)
    public void onViewClicked(View view) {
            // Passes the same DeviceConfigInfo on as a parcelable, so the next step works from
            // identical settings.
            ARouter.getInstance().build("/linking/ResetStepTwoActivity")
                    .withParcelable("DEVICE_CONFIG",mDeviceConfigInfo)
                    .navigation();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        //设置播放声音是跟随媒体
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The config chooses between the two keys and fills the tip view, and the reset tip
        // resource is passed in alongside.
        mDeviceConfigInfo.dealTextView(tvTopTip,mDeviceConfigInfo.getApMaker("T20", "T4"),getString(R.string.device_reset_tip));
        // The config fills the device picture, and the default reset drawable is passed in
        // alongside.
        mDeviceConfigInfo.dealPicView(ivDevice, "P3",R.drawable.device_reset, this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (mDeviceConfigInfo != null) {
            // A new player is created on every start and stopped in onStop, so the prompt plays
            // only while the screen is visible.
            mediaPlayer = new MediaPlayerUtil();
            mediaPlayer.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S20", "S4")));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Still null when the config was missing at onStart, in which case nothing was played.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
