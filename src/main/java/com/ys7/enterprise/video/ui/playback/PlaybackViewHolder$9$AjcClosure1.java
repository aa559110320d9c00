/*
 * Closure run by the click hook: it unpacks state as listener, view and join point, calls
 * PlaybackViewHolder$9's play/pause handler and returns null; run's args go unused.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaybackViewHolder$9$AjcClosure1 extends AroundClosure {
    public PlaybackViewHolder$9$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlaybackViewHolder$9.handlePlayPauseClick((PlaybackViewHolder$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
