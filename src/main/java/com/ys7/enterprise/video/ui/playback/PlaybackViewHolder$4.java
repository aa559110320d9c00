/*
 * Click listener for the horizontal check-report button on the holder's playbackSurfaceView.
 * onClick hands a closure holding itself, the view and a join point to the SingleClickAspect hook.
 * The closure calls handleHorizontalReportClick, which hides the button and resets playback state,
 * or else shows a toast. The static initializer sets joinPointStaticPart before any click is
 * handled.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackViewHolder$4 implements View.OnClickListener {
    /**
     * Shared by every instance and set once in ajc$preClinit.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PlaybackViewHolder holder;

    PlaybackViewHolder$4(PlaybackViewHolder playbackViewHolder) {
        this.holder = playbackViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // Array order must match the closure's casts: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            // Guards against repeated clicks before running the handler
            aspectOf.singleClickHook(new PlaybackViewHolder$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void handleHorizontalReportClick(PlaybackViewHolder$4 playbackViewHolder$4, View view, JoinPoint joinPoint) {
        // Same gate as the vertical button: the horizontal button is selected, the player is null,
        // or the player is playing. A non-null player that is not playing, with the button
        // unselected, falls through to the toast.
        if (playbackViewHolder$4.holder.playbackSurfaceView.tv_check_report_horizontal.isSelected() || playbackViewHolder$4.holder.player == null || playbackViewHolder$4.holder.player.isPlaying()) {
            // 8 is View.GONE, so the button is removed from layout before resetPlaybackState(true)
            // runs.
            playbackViewHolder$4.holder.playbackSurfaceView.tv_check_report_horizontal.setVisibility(8);
            playbackViewHolder$4.holder.resetPlaybackState(true);
            // Returning here keeps the toast below for the case where the gate fails.
            return;
        }
        ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
    }

    /**
     * Any Throwable is thrown unchanged through the erased generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PlaybackViewHolder.java", PlaybackViewHolder$4.class);
        // Describes onClick(View v) returning void, reused by every makeJP call in onClick.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.PlaybackViewHolder$4", "android.view.View", "v", "", "void"), 339);
    }
}
