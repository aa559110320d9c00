package com.ys7.enterprise.video.ui.playback.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the recording strips: the default one without the change flash.
 */
public class EZDefaultItemAnimator extends DefaultItemAnimator {
    public EZDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
