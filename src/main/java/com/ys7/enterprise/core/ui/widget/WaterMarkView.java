package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the given text over the whole view as a tilted, faint, repeated water mark.
 */
public class WaterMarkView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content;

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#33999999"));
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        float step = paint.measureText(content) + 60 * getResources().getDisplayMetrics().density;
        float lineHeight = 80 * getResources().getDisplayMetrics().density;
        canvas.save();
        canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
        int diag = (int) Math.hypot(getWidth(), getHeight());
        for (float y = -diag / 2f; y < getHeight() + diag / 2f; y += lineHeight) {
            for (float x = -diag / 2f; x < getWidth() + diag / 2f; x += step) {
                canvas.drawText(content, x, y, paint);
            }
        }
        canvas.restore();
    }
}
