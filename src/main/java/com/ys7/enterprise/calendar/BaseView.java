package com.ys7.enterprise.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Base of the calendar's day grids: the shared delegate, the days shown, the touched position and
 * the cell size (a seventh of the width, a sixth of the height). Subclasses fill items and draw
 * them between onPrepareDraw and onReleaseResources.
 */
public abstract class BaseView extends View {

    CalendarViewDelegate delegate = new CalendarViewDelegate();
    List<Calendar> items;
    int currentItem = -1;
    float touchX;
    float touchY;
    protected int itemWidth;
    protected int itemHeight;

    public BaseView(Context context) {
        super(context);
    }

    /** Called when items changed. */
    protected void onItemsUpdated() {
    }

    protected abstract void onPrepareDraw();

    protected abstract void onReleaseResources();

    /** Marks today again after the current day changed. */
    abstract void refreshSelection();

    /** Recomputes the cell size after a size or setting change. */
    void refreshLayout() {
        itemWidth = getWidth() / 7;
        itemHeight = getHeight() / 6;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 7;
        itemHeight = h / 6;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPrepareDraw();
        super.onDraw(canvas);
        onReleaseResources();
    }
}
