/*
 * Closure run by the click hook: it restores listener, view and join point from state by index,
 * calls PlaybackViewHolder$5's handler and returns null without reading run's args.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaybackViewHolder$5$AjcClosure1 extends AroundClosure {
    public PlaybackViewHolder$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlaybackViewHolder$5.handlePlaybackClick((PlaybackViewHolder$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
