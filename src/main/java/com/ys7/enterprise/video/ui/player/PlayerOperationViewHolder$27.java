/*
 * Click listener for the talk controls of a PlayerOperationViewHolder. onClick wraps each click in
 * an AspectJ join point and closure and passes it to SingleClickAspect.singleClickHook. If the
 * aspect lets the call proceed, handleClick runs. handleClick chooses an action by view id: close
 * the talk panel, go back from full screen, capture, or toggle recording. The static join point
 * part is created once at class load and reused for every click.
 */
package com.ys7.enterprise.video.ui.player;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayerOperationViewHolder$27 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final PlayerOperationViewHolder holder;

    static {
        initStaticPart();
    }

    private static void initStaticPart(){
        Factory localFactory = new Factory("PlayerOperationViewHolder.java", PlayerOperationViewHolder$27.class);
        clickStaticPart = localFactory.makeSJP("method-execution",
                localFactory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.player.PlayerOperationViewHolder$27",
                "android.view.View", "v", "", "void"), 2102);
    }

    PlayerOperationViewHolder$27(PlayerOperationViewHolder holder) {
        this.holder = holder;
    }

    // The click body runs through SingleClickAspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect localSingleClickAspect = SingleClickAspect.aspectOf();
            // This order must match the indices PlayerOperationViewHolder$27$AjcClosure1.run
            // reads.
            Object[] args = new Object[]{this, view, joinPoint};
            localSingleClickAspect.singleClickHook(new PlayerOperationViewHolder$27$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or the body, including checked ones, propagate unchanged
            // because onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The joinPoint parameter is unused. Ids other than the four matched ones fall through and do
     * nothing.
     */
    final static void handleClick(PlayerOperationViewHolder$27 listener,View view, JoinPoint joinPoint) {
        int clickId = view.getId();
        if (clickId == R.id.half_talk_close_btn) {
            // Closing passes true, while the back button passes false after leaving full screen.
            listener.holder.hideHorizontalTalk(true);
        } else if (clickId == R.id.horizontal_talk_back_btn) {
            listener.holder.exitFullScreen();
            listener.holder.hideHorizontalTalk(false);
        } else if (clickId == R.id.talk_capture_btn) {
            listener.holder.capture();
        } else if (clickId == R.id.talk_record_btn) {
            // The selected state of talkRecordBtn decides the direction. If it is selected,
            // recording stops through recordController. Otherwise the holder starts recording.
            if (listener.holder.talkRecordBtn.isSelected()) {
                listener.holder.recordController.stopRecord();
            } else {
                listener.holder.startRecord();
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
