package com.ys7.enterprise.video.ui.playback.listener;

/**
 * Told which recording of the file strip was tapped.
 */
public interface OnFileItemClickListener {
    void onFileItemClick(int index);
}
