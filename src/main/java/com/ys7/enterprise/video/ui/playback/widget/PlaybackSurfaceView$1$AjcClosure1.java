/*
 * When run by the aspect, this closure unpacks the listener, clicked view and join point from its
 * state array and passes them to PlaybackSurfaceView$1.onSingleClick, then returns null.
 */
package com.ys7.enterprise.video.ui.playback.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlaybackSurfaceView$1$AjcClosure1 extends AroundClosure {
    public PlaybackSurfaceView$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order of the array built in PlaybackSurfaceView$1.onClick:
        // listener, view, then join point.
        PlaybackSurfaceView$1.onSingleClick((PlaybackSurfaceView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
