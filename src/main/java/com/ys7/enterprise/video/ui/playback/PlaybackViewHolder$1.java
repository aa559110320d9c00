/*
 * Click listener for the playback speed control. onClick wraps the click in a join point and a
 * closure and passes it to the shared SingleClickAspect hook. handleSpeedClick then either shows
 * one of two toasts or opens the holder's speed dialog. The static initializer fills
 * joinPointStaticPart when the class loads, which is before any onClick call can use it.
 */
package com.ys7.enterprise.video.ui.playback;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackViewHolder$1 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit and shared by every instance; each join point built in onClick
     * refers to it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final PlaybackViewHolder holder;

    PlaybackViewHolder$1(PlaybackViewHolder playbackViewHolder) {
        this.holder = playbackViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The order of this array matters: the closure reads it by index as listener, view,
            // then join point.
            Object[] state = {this, view, joinPoint};
            // Guards against repeated clicks before running the handler
            aspectOf.singleClickHook(new PlaybackViewHolder$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ never returns normally, so this throw statement only lets the catch block
            // end without a value.
            throw rethrow$(undeclared$);
        }
    }

    static final void handleSpeedClick(PlaybackViewHolder$1 playbackViewHolder$1, View view, JoinPoint joinPoint) {
        // The local-direct check runs first, so a device in that mode gets the first message even
        // if it supports speed. The dialog opens only when both checks pass.
        if (playbackViewHolder$1.holder.player.isLocalDirect()) {
            playbackViewHolder$1.holder.showToast("该设备内网直连下不支持回放倍速设置");
        } else if (!playbackViewHolder$1.holder.player.isSupportPlaybackSpeed()) {
            playbackViewHolder$1.holder.showToast("该设备不支持回放倍速设置");
        } else {
            playbackViewHolder$1.holder.speedDialog.show();
        }
    }

    /**
     * T is erased, so the cast is unchecked and any Throwable, checked or not, leaves onClick
     * as-is without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Describes onClick(View v) returning void; every later makeJP call reuses this static part.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PlaybackViewHolder.java", PlaybackViewHolder$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.PlaybackViewHolder$1", "android.view.View", "v", "", "void"), 291);
    }
}
