package com.ys7.enterprise.qrcode.scan.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.ys7.enterprise.core.util.SoundUtils;
import com.ys7.enterprise.qrcode.R;

/** Beeps and/or vibrates on a successful scan, as the preferences "preferences_play_beep"/"preferences_vibrate" say. */
public final class BeepManager {
    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        playBeep = prefs.getBoolean("preferences_play_beep", true);
        vibrate = prefs.getBoolean("preferences_vibrate", false);
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            SoundUtils.playSound(R.raw.notice);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    public synchronized void close() {
    }
}
