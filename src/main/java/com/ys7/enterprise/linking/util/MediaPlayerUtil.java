package com.ys7.enterprise.linking.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one voice prompt of the setup flow at a time (a raw resource or a file address); a new prompt stops the
 * one playing.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    public void play(Context context, int rawId) {
        stop();
        try {
            mediaPlayer = MediaPlayer.create(context, rawId);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            mediaPlayer = null;
        }
    }

    public void play(String url) {
        stop();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
