/*
 * Click listener that toggles the holder's player between paused and running. onClick builds a
 * join point, packs it with itself and the view, and gives the closure to the SingleClickAspect
 * hook. The closure then calls handlePlayPauseClick. joinPointStaticPart must be set before the
 * first onClick, which the static initializer does.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackViewHolder$9 implements View.OnClickListener {
    /**
     * Set once in class initialization; all instances share it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PlaybackViewHolder holder;

    PlaybackViewHolder$9(PlaybackViewHolder playbackViewHolder) {
        this.holder = playbackViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // Must stay in the order the closure casts: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            // Guards against repeated clicks before running the handler
            aspectOf.singleClickHook(new PlaybackViewHolder$9$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void handlePlayPauseClick(PlaybackViewHolder$9 playbackViewHolder$9, View view, JoinPoint joinPoint) {
        // A paused player is resumed. Whenever isPaused returns false, pause() is called instead,
        // so each click flips between the two states.
        if (playbackViewHolder$9.holder.player.isPaused()) {
            playbackViewHolder$9.holder.player.resume();
        } else {
            playbackViewHolder$9.holder.player.pause();
        }
    }

    /**
     * Lets any Throwable, checked or not, leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the static part for onClick(View v) returning void, used by each join point in
        // onClick.
        Factory factory = new Factory("PlaybackViewHolder.java", PlaybackViewHolder$9.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.PlaybackViewHolder$9", "android.view.View", "v", "", "void"), 678);
    }
}
