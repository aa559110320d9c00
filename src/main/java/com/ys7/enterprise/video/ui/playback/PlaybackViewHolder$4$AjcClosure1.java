/*
 * Closure run by the click hook: it casts state back to listener, view and join point, calls
 * PlaybackViewHolder$4's horizontal-report handler and returns null; run's own args are unused.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaybackViewHolder$4$AjcClosure1 extends AroundClosure {
    public PlaybackViewHolder$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlaybackViewHolder$4.handleHorizontalReportClick((PlaybackViewHolder$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
