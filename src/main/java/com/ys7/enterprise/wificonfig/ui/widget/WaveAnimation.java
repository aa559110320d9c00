/*
 * Custom view that animates a sound-wave bitmap by scrolling it horizontally inside a clipped area
 * inset 6dp from each edge. onMeasure records the measured size, and each onDraw draws the bitmap
 * shifted left by offsetX, advances the offset by 15 px and calls invalidate, so a new frame is
 * requested after every draw.
 */
package com.ys7.enterprise.wificonfig.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ys7.enterprise.wificonfig.R;

public class WaveAnimation extends View {

    //音波图片的width/height
    private int bitmapHeight;
    private int bitmapWidth;

    //控件测量后的width/height
    private int viewWidth;
    private int viewHeight;

    //音波初始化x位置
    private int offsetX;

    private final int padding;//音波上下的padding值

    //要展示的音波bitmap
    private Bitmap waveBitmap;

    public WaveAnimation(Context context) {
        this(context, null);
    }

    public WaveAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        waveBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ys_iracc_image_sound_wave_2x);
        bitmapHeight = waveBitmap.getHeight();
        bitmapWidth = waveBitmap.getWidth();
        offsetX = 0;
        // 6dp converted to pixels; at density 3 this is 18 px.
        padding = (int) (getResources().getDisplayMetrics().density * 6 );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //设置绘图剪切区域，空余位置不绘图
        canvas.clipRect(padding, padding, viewWidth - padding, viewHeight - padding);

        // Vertically centered: a 300 px tall view and a 100 px tall bitmap give y = 100.
        canvas.drawBitmap(waveBitmap, -offsetX, (viewHeight - waveBitmap.getHeight()) / 2, null);
        canvas.restore();

        int temp = viewWidth - padding * 2;  //可绘制区域的宽度
        offsetX += 15;  //每次x位置移动15px

        //如果x位置移到了最大值，则更新到最小值
        if (offsetX > bitmapWidth - temp)
            offsetX = bitmapWidth/2 - temp;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode), MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode));
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
