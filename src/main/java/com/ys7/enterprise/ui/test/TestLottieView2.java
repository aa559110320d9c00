/*
 * Same pattern as the green charging view, but with a different asset drawn at half scale. The
 * drawable is built in the three-argument constructor or on the first onDraw, and it repaints
 * through invalidate on every animator frame. Attaching resumes the animation and detaching pauses
 * it.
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

public class TestLottieView2 extends View {

    /**
     * Sets anti-aliasing on every paint the canvas uses during onDraw.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);

    private LottieDrawable lottieDrawable;

    /**
     * Skips setupAnimation, so the drawable is created lazily by the first onDraw.
     */
    public TestLottieView2(Context context) {
        super(context, null);
    }

    public TestLottieView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public TestLottieView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimation();
    }

    private void setupAnimation(){
        lottieDrawable = new LottieDrawable();
        lottieDrawable.enableMergePathsForKitKatAndAbove(true);
        lottieDrawable.setCallback(this);
        LottieResult<LottieComposition> compositionLottieResult = LottieCompositionFactory.fromAssetSync(getContext(), "sweep_robot_charge_red_lottie_anim.json");
        // A scale of 0.5 halves the drawn size: a composition 200 units wide is drawn 100 wide.
        lottieDrawable.setScale(0.5f);
        // If parsing failed, getValue yields no composition, and that is what is passed in here.
        lottieDrawable.setComposition(compositionLottieResult.getValue());
        lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        lottieDrawable.start();
        // Registered after start; each frame triggers invalidate and so a fresh onDraw.
        lottieDrawable.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Builds the drawable for views made with the shorter constructors.
        if (lottieDrawable == null){
            setupAnimation();
        }
        if (canvas != null && lottieDrawable != null){
            canvas.setDrawFilter(drawFilter);
            canvas.save();
            lottieDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes from the paused progress instead of starting over.
        if (lottieDrawable != null && !lottieDrawable.isAnimating()) {
            lottieDrawable.resumeAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lottieDrawable != null) {
            // Stops frame updates while the view is out of a window.
            lottieDrawable.pauseAnimation();
        }
        super.onDetachedFromWindow();
    }
}
