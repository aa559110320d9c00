/*
 * Click listener for the vertical check-report control. onClick packs itself, the view and a join
 * point into a closure that the SingleClickAspect hook receives. The closure in turn calls
 * handleCaptureReportClick, which either captures a report or shows a toast. joinPointStaticPart
 * is filled by the static initializer before the first click.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackViewHolder$3 implements View.OnClickListener {
    /**
     * Filled once during class initialization and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PlaybackViewHolder holder;

    PlaybackViewHolder$3(PlaybackViewHolder playbackViewHolder) {
        this.holder = playbackViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // Index order must match the closure's casts: state[0] is the listener, state[1] the
            // view, state[2] the join point.
            Object[] state = {this, view, joinPoint};
            // Guards against repeated clicks before running the handler
            aspectOf.singleClickHook(new PlaybackViewHolder$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void handleCaptureReportClick(PlaybackViewHolder$3 playbackViewHolder$3, View view, JoinPoint joinPoint) {
        // Capture proceeds if the vertical report button is already selected, if there is no
        // player, or if the player is playing. Only an unselected button with a non-null,
        // non-playing player reaches the toast. The null test comes before isPlaying, so a missing
        // player short-circuits before it is dereferenced.
        if (playbackViewHolder$3.holder.tv_check_report_vertical.isSelected() || playbackViewHolder$3.holder.player == null || playbackViewHolder$3.holder.player.isPlaying()) {
            playbackViewHolder$3.holder.captureReport();
        } else {
            ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
        }
    }

    /**
     * The unchecked cast lets checked exceptions from the hook pass through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Records onClick(View v) returning void as the method-execution signature for every join
     * point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PlaybackViewHolder.java", PlaybackViewHolder$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.PlaybackViewHolder$3", "android.view.View", "v", "", "void"), 323);
    }
}
