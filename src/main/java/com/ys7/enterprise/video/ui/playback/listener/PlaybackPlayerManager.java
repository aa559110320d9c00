package com.ys7.enterprise.video.ui.playback.listener;

import android.graphics.RectF;

/**
 * What the playback surface asks of the player: whether it plays, the screen's orientation, and
 * zooming into a region of the picture.
 */
public interface PlaybackPlayerManager {

    boolean isPlaying();

    boolean isPortrait();

    void setDisplayRegion(float rate, RectF originRect, RectF currentRect);
}
