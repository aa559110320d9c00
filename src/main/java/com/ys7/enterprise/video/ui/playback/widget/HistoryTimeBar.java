package com.ys7.enterprise.video.ui.playback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Playback time axis: the recorded spans of the day drawn as bars, the current time under the
 * centre line. Dragging moves the time; the factor is the number of milliseconds per pixel (zoom).
 */
public class HistoryTimeBar extends View {

    public interface OnScrollListener {
        void onTimeScrolled(HistoryTimeBar bar, long time, long timeWithZero);

        void onScrollEnd(HistoryTimeBar bar);

        void onScrollStart(HistoryTimeBar bar);

        void onScaleStart(HistoryTimeBar bar);

        void onScaleEnd(HistoryTimeBar bar);
    }

    private static final int MIN_FACTOR = 1000;
    private static final int MAX_FACTOR = 600 * 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<long[]> spans = new ArrayList<>();
    private OnScrollListener listener;
    private int factor = 60 * 1000;
    private long currentTime = System.currentTimeMillis();
    private String currentDate = "";
    private float lastX;

    public HistoryTimeBar(Context context) {
        super(context);
    }

    public HistoryTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public int getFactor() {
        return factor;
    }

    public int getMaxFactor() {
        return MAX_FACTOR;
    }

    public int getMinFactor() {
        return MIN_FACTOR;
    }

    public void setFactor(int factor) {
        this.factor = Math.max(MIN_FACTOR, Math.min(MAX_FACTOR, factor));
        invalidate();
    }

    public void setCurrentDate(String date) {
        this.currentDate = date;
        invalidate();
    }

    public void setLocalFile(List<EZDeviceRecordFile> files) {
        spans.clear();
        if (files != null) {
            for (EZDeviceRecordFile f : files) {
                if (f.getStartTime() != null && f.getStopTime() != null) {
                    spans.add(new long[]{f.getStartTime().getTimeInMillis(), f.getStopTime().getTimeInMillis()});
                }
            }
        }
        invalidate();
    }

    public void setCloudFile(List<CloudVideoBean> files) {
        spans.clear();
        if (files != null) {
            for (CloudVideoBean bean : files) {
                if (bean.recordFile != null && bean.recordFile.getStartTime() != null && bean.recordFile.getStopTime() != null) {
                    spans.add(new long[]{bean.recordFile.getStartTime().getTimeInMillis(), bean.recordFile.getStopTime().getTimeInMillis()});
                }
            }
        }
        invalidate();
    }

    public void scrollToTime(long time) {
        currentTime = time;
        invalidate();
    }

    public void smoothScrollToTime(long time) {
        scrollToTime(time);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (listener != null) {
                    listener.onScrollStart(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                currentTime -= (long) ((event.getX() - lastX) * factor);
                lastX = event.getX();
                invalidate();
                if (listener != null) {
                    listener.onTimeScrolled(this, currentTime, startOfDay(currentTime));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollEnd(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        paint.setColor(0xFF4A90E2);
        for (long[] span : spans) {
            float left = centre + (span[0] - currentTime) / (float) factor;
            float right = centre + (span[1] - currentTime) / (float) factor;
            canvas.drawRect(left, getHeight() / 3f, right, getHeight() * 2 / 3f, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawRect(centre - 1, 0, centre + 1, getHeight(), paint);
        paint.setColor(Color.GRAY);
        paint.setTextSize(24);
        canvas.drawText(currentDate, 8, 28, paint);
    }
}
