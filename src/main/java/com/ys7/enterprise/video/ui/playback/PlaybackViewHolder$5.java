/*
 * Click listener whose handler makes one call on the holder. onClick wraps itself, the view and a
 * join point into a closure for the SingleClickAspect hook. The closure calls handlePlaybackClick
 * with those three values. joinPointStaticPart is set during class initialization, before any
 * click.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackViewHolder$5 implements View.OnClickListener {
    /**
     * One static part shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PlaybackViewHolder holder;

    PlaybackViewHolder$5(PlaybackViewHolder playbackViewHolder) {
        this.holder = playbackViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The closure relies on this exact order: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            // Guards against repeated clicks before running the handler
            aspectOf.singleClickHook(new PlaybackViewHolder$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void handlePlaybackClick(PlaybackViewHolder$5 playbackViewHolder$5, View view, JoinPoint joinPoint) {
        // Calls PlaybackViewHolder.access$8000 with the holder and true. Nothing else is read, so
        // every click that reaches here makes the same call.
        PlaybackViewHolder.access$8000(playbackViewHolder$5.holder, true);
    }

    /**
     * Rethrows the caught Throwable as-is; the unchecked cast means no wrapping happens.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Names onClick(View v) returning void as the signature for this listener's join points.
        Factory factory = new Factory("PlaybackViewHolder.java", PlaybackViewHolder$5.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.PlaybackViewHolder$5", "android.view.View", "v", "", "void"), 356);
    }
}
