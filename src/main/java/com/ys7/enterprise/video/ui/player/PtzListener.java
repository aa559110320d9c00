package com.ys7.enterprise.video.ui.player;

import android.graphics.Bitmap;

/**
 * What the PTZ panel asks of its screen: recording, a snapshot, zoom and closing. A screen
 * implements one of the two snapshot methods; the panel calls captureBitmap.
 */
public interface PtzListener {

    void onStartRecord();

    void onStopRecord();

    default Bitmap captureBitmap(boolean vertical, boolean save) {
        return capturePicture(vertical, save);
    }

    default Bitmap capturePicture(boolean needWatermark, boolean needSave) {
        return null;
    }

    void onZoomInStart();

    void onZoomInStop();

    void onZoomOutStart();

    void onZoomOutStop();

    void onClose();
}
