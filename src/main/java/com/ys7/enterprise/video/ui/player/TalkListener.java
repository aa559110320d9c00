/*
 * Callbacks the talk panel raises for talk state, capture, hang-up and recording.
 */
package com.ys7.enterprise.video.ui.player;

public interface TalkListener {
    void onTalkStateChanged(boolean open);

    void capturePicture();

    void onHangUp();

    void onStartRecord();

    void onStopRecord();
}
