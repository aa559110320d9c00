package com.ys7.enterprise.video.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * Base of the video screens (live view, playback, album, cloud recordings). A screen that draws
 * under a transparent status bar sets it up in useTransparentStatusBar, asked once at creation.
 */
public abstract class VideoBaseActivity extends YsBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useTransparentStatusBar();
    }

    protected boolean useTransparentStatusBar() {
        return false;
    }
}
