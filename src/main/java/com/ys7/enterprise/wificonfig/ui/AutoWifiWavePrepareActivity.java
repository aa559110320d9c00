/*
 * Prepare screen for sound-wave provisioning. It injects the device config, plays an instruction
 * prompt, and attaches to Next the listener that checks volume and opens the connecting screen.
 * That listener reads audioManager, mDeviceConfigInfo and stopMediaPlayer directly, so they are
 * not private.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

/**
 * 声波配网准备界面
 */
@Route(path = "/wificonfig/AutoWifiWavePrepareActivity")
public class AutoWifiWavePrepareActivity extends LinkingBaseActivity {
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    /**
     * Read by the Next listener to compare the current and maximum volume.
     */
    AudioManager audioManager;
    private Button nextButton;

    private MediaPlayerUtil mediaPlayer;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_wave_prepare_activity;
    }

    @Override
    protected void initView() {
        nextButton = findViewById(R.id.btnNext);
        nextButton.setOnClickListener(new AutoWifiWavePrepareActivity$1(this));
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mediaPlayer = new MediaPlayerUtil();
        mediaPlayer.play(this, R.raw.ys_iracc_wave_prepare);
    }


    @Override
    protected void onStop() {
        stopMediaPlayer();
        super.onStop();
    }

    /**
     * Nulls the player after stopping it, so a second call, from the listener and then from
     * onStop, does nothing.
     */
    final void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
    }

}
