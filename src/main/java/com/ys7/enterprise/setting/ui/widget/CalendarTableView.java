package com.ys7.enterprise.setting.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A week table: seven columns (Monday to Sunday) over the 24 hours of a day, with the minute
 * ranges [start, end] of each day filled in. The callers give seven lists a plan, one after another.
 */
public class CalendarTableView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<int[]>[] ranges;

    public CalendarTableView(Context context) {
        super(context);
        init();
    }

    public CalendarTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1);
        fillPaint.setColor(0xFF4A90E2);
    }

    public void setSelectedItem(List<int[]>[] ranges) {
        this.ranges = ranges;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnWidth = getWidth() / 7f;
        float minuteHeight = getHeight() / 1440f;
        if (ranges != null) {
            for (int day = 0; day < ranges.length; day++) {
                if (ranges[day] == null) {
                    continue;
                }
                for (int[] range : ranges[day]) {
                    canvas.drawRect(day % 7 * columnWidth, range[0] * minuteHeight, (day % 7 + 1) * columnWidth,
                            (range[1] + 1) * minuteHeight, fillPaint);
                }
            }
        }
        for (int day = 0; day <= 7; day++) {
            canvas.drawLine(day * columnWidth, 0, day * columnWidth, getHeight(), gridPaint);
        }
        for (int hour = 0; hour <= 24; hour += 6) {
            canvas.drawLine(0, hour * 60 * minuteHeight, getWidth(), hour * 60 * minuteHeight, gridPaint);
        }
    }
}
