/*
 * Click listener for the check-report frame that does not act directly: onClick wraps the click in
 * an AspectJ join point and closure and hands it to SingleClickAspect.singleClickHook. The aspect
 * decides whether to run the closure, which leads to onSingleClick. The static initializer builds
 * the join point's static part, which must exist before the first click.
 */
package com.ys7.enterprise.video.ui.playback.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlaybackSurfaceView$1 implements View.OnClickListener {

    /**
     * Null until initJoinPoints runs in the static initializer; makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PlaybackSurfaceView outer;
    PlaybackSurfaceView$1(PlaybackSurfaceView outer) {
        this.outer = outer;
    }


    @Override public void onClick(View v) {
        try {
            JoinPoint clickJP = Factory.makeJP(PlaybackSurfaceView$1.clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure reads these slots by index, so their order is fixed.
            Object[] state = {this, v, clickJP};
            aspect.singleClickHook(new PlaybackSurfaceView$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect or closure threw, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    static final void onSingleClick(PlaybackSurfaceView$1 listener, View v, JoinPoint clickJP) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlaybackSurfaceView.java", PlaybackSurfaceView$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.playback.widget.PlaybackSurfaceView$1", "android.view.View", "v", "", "void"), 120);
    }
}
