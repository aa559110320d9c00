/*
 * Plays one of two bundled short sound effects through one shared SoundPool, keyed by
 * SOUND_SNAPSHOT or SOUND_RECORD. The single instance loads both clips when it is first built.
 * Each playSound call first stops the stream it last started, then rereads the ringer mode and
 * plays only when the ringer is normal.
 */
package com.ys7.enterprise.video.util;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ys7.enterprise.monitor.R;

/**
 * 播放系统音音效类
 */
public class AudioPlayUtil {

    public static int SOUND_SNAPSHOT = 1;
    public static int SOUND_RECORD = 2;

    private static AudioPlayUtil instance;

    private SoundPool soundPool = null;

    private boolean soundEnabled = true;

    private int currentStreamId = 0;
    private Context context = null;
    private SparseIntArray soundIds = null;

    private AudioPlayUtil(Application application) {
        context = application.getApplicationContext();
        soundIds = new SparseIntArray();
        // At most 10 streams can play at once, on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        // load returns a pool sample id, which is mapped here from the public key so playSound can
        // find it.
        soundIds.put(SOUND_SNAPSHOT, soundPool.load(context, R.raw.ys_paizhao, 0));
        soundIds.put(SOUND_RECORD, soundPool.load(context, R.raw.ys_record, 0));
    }

    public static AudioPlayUtil getInstance(Application application) {
        if (instance == null) {
            instance = new AudioPlayUtil(application);
        }

        return instance;
    }

    private void updateSoundEnabled() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than these three leaves soundEnabled at its previous value.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                soundEnabled = true;
                break;
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                soundEnabled = false;
                break;
        }
    }

    /**
     * 播放系统默认音效类
     */
    public void playSound(int soundId) {
        stopSound();
        updateSoundEnabled();
        if (soundEnabled) {
            // An unknown key reads as 0 from the SparseIntArray and is passed to play as that
            // sample id.
            currentStreamId = soundPool.play(soundIds.get(soundId), 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    public void stopSound() {
        // Zero means no stream has been started yet, so there is nothing to stop.
        if (currentStreamId != 0) {
            soundPool.stop(currentStreamId);
        }
    }
}
