package com.ys7.enterprise.core.util;

import android.media.MediaPlayer;

import com.ys7.enterprise.core.application.YsCoreSDK;

/**
 * Plays a short sound of the app's raw resources.
 */
public class SoundUtils {

    public static void playSound(int rawId) {
        try {
            MediaPlayer player = MediaPlayer.create(YsCoreSDK.getInstance().getContext(), rawId);
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            LG.e("SoundUtils", "playSound: " + e);
        }
    }
}
