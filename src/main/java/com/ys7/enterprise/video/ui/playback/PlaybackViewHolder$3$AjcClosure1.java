/*
 * Closure run by the click hook: it unpacks the stored state as listener, view and join point,
 * calls PlaybackViewHolder$3's capture-report handler and returns null, ignoring the args passed
 * to run.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaybackViewHolder$3$AjcClosure1 extends AroundClosure {
    public PlaybackViewHolder$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlaybackViewHolder$3.handleCaptureReportClick((PlaybackViewHolder$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
