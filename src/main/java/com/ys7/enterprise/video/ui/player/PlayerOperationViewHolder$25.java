/*
 * Click listener for the PTZ controls shown in full screen by a PlayerOperationViewHolder. onClick
 * wraps each click in an AspectJ join point and closure and passes them to
 * SingleClickAspect.singleClickHook. If the aspect lets the call proceed, the closure calls
 * handleClick. handleClick picks an action from the view id: close the PTZ panel, leave full
 * screen, capture, toggle recording, or start a collect. The static join point part is built once
 * when the class loads and is shared by every instance.
 */
package com.ys7.enterprise.video.ui.player;

import android.os.Handler;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayerOperationViewHolder$25 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final PlayerOperationViewHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart(){
        Factory localFactory = new Factory("PlayerOperationViewHolder.java", PlayerOperationViewHolder$25.class);
        clickStaticPart = localFactory.makeSJP("method-execution",
                localFactory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.player.PlayerOperationViewHolder$25",
                "android.view.View", "v", "", "void"), 2015);
    }

    PlayerOperationViewHolder$25(PlayerOperationViewHolder holder) {
        this.holder = holder;
    }

    // The click body runs through SingleClickAspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the indices PlayerOperationViewHolder$25$AjcClosure1.run
            // reads.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new PlayerOperationViewHolder$25$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the click body, including a checked one, propagates
            // unchanged because onClick cannot declare it.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * The joinPoint parameter is not read here. Ids other than the five matched ones do nothing.
     */
    final static void handleClick(PlayerOperationViewHolder$25 listener, View view, JoinPoint joinPoint) {
        int clickId = view.getId();
        if (clickId == R.id.ptz_close) {
            listener.holder.hideHorizontalPtz(true);
        } else if (clickId == R.id.horizontal_ptz_back_btn) {
            listener.holder.exitFullScreen();
        } else if (clickId == R.id.ptz_capture_btn) {
            listener.holder.capture();
        } else if (clickId == R.id.ptz_record_btn) {
            // The button's selected state picks the direction. If it is selected, recording stops
            // through recordController. Otherwise the holder starts recording.
            if (listener.holder.ptzRecordBtn.isSelected()) {
                listener.holder.recordController.stopRecord();
            } else {
                listener.holder.startRecord();
            }
        } else if (clickId == R.id.ptz_collect_btn) {
            listener.holder.exitFullScreen();
            listener.holder.prepareCollect();
            // The Handler is bound to the current thread's looper, so collect runs on a later pass
            // of that loop, after exitFullScreen and prepareCollect have returned.
            new Handler().post(new PlayerOperationViewHolder$25$1(listener));
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
