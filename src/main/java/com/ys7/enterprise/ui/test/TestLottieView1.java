/*
 * Draws a looping Lottie animation, loaded synchronously from a bundled JSON asset, inside a plain
 * View. The drawable is built once, either in the three-argument constructor or lazily on the
 * first onDraw. Each animator frame calls invalidate so that onDraw repaints it, and attach and
 * detach resume and pause playback.
 */
package com.ys7.enterprise.ui.test;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;

public class TestLottieView1 extends View {

    /**
     * Clears no paint flags and sets anti-aliasing on every paint the canvas uses once onDraw
     * installs it.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);

    private LottieDrawable lottieDrawable;

    /**
     * Calls View's constructor directly, so setupAnimation does not run here and the drawable
     * stays null until the first onDraw builds it.
     */
    public TestLottieView1(Context context) {
        super(context, null);
    }

    /**
     * Also goes straight to View, with defStyleAttr -1, so setup is likewise left to onDraw.
     */
    public TestLottieView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public TestLottieView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimation();
    }

    private void setupAnimation(){
        lottieDrawable = new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove(true);
        // With the view as callback, the drawable can request redraws through it.
        lottieDrawable.setCallback(this);
        // Parses on the calling thread, and the result holds either the composition or the
        // exception.
        LottieResult<LottieComposition> compositionLottieResult = LottieCompositionFactory.fromAssetSync(getContext(), "sweep_robot_charge_green_lottie_anim.json");
        lottieDrawable.setScale(1f);
        lottieDrawable.setComposition(compositionLottieResult.getValue());
        lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        lottieDrawable.start();
        // Each frame invalidates the view, so onDraw paints the drawable at its new progress.
        lottieDrawable.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resuming rather than restarting keeps the progress the animation had reached before the
        // view was detached.
        if (lottieDrawable != null && !lottieDrawable.isAnimating()) {
            lottieDrawable.resumeAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lottieDrawable != null) {
            // Pausing on detach stops the animator from invalidating a view that is no longer in a
            // window.
            lottieDrawable.pauseAnimation();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers views built with the one- or two-argument constructor, which skip setup.
        if (lottieDrawable == null){
            setupAnimation();
        }
        if (canvas != null && lottieDrawable != null){
            canvas.setDrawFilter(drawFilter);
            // Save and restore bracket the drawable's drawing so that canvas changes it makes
            // don't carry over to later drawing.
            canvas.save();
            lottieDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
