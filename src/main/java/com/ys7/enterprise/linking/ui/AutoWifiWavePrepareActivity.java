/*
 * Prepares the user for sound-wave pairing by playing an instruction sound on the music stream.
 * Confirming proceeds to the connecting route with the same config only when the music stream is
 * at full volume; otherwise a toast asks the user to raise it. The player is released in onStop
 * and before navigating.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;

@Route(path = "/linking/AutoWifiWavePrepareActivity")
public class AutoWifiWavePrepareActivity extends LinkingBaseActivity {

    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    private AudioManager audioManager;
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Lets the hardware volume keys adjust the music stream, which is the stream the confirm
        // check reads.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayerUtil = new MediaPlayerUtil();
        mediaPlayerUtil.play(this, R.raw.ys_wave_prepare);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    /**
     * Nulls the player after stopping, so the onStop after confirming does nothing further.
     */
    private void releasePlayer() {
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stop();
            mediaPlayerUtil = null;
        }
    }

    @OnClick({R2.id.btn_confirm})
    public void onViewClicked(View view) {
        float volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only full volume gives 1.0: for example, 14 of 15 gives about 0.93 and shows the toast.
        float rate = volumeCurrent * 1.0f / volumeMax;
        if (rate < 1.0) {
            // 音量小于 100% 时，提示用户
            showToast(R.string.ys_voice_too_low_tip);
        } else {
            releasePlayer();
            ARouter.getInstance().build("/linking/AutoWifiWaveConnectingActivity")
                    .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
            finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_wave_prepare_activity;
    }
}
