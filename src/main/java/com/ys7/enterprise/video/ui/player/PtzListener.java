package com.ys7.enterprise.video.ui.player;

import android.graphics.Bitmap;

/**
 * What the PTZ panel asks of its screen: recording, a snapshot, zoom and closing.
 */
public interface PtzListener {

    void onStartRecord();

    void onStopRecord();

    Bitmap captureBitmap(boolean vertical, boolean save);

    void onZoomInStart();

    void onZoomInStop();

    void onZoomOutStart();

    void onZoomOutStop();

    void onClose();
}
