package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView whose scrolling can be turned off (when lines wrap).
 */
public class DynamicHorizontalScrollView extends HorizontalScrollView {

    private boolean scroll = true;

    public DynamicHorizontalScrollView(Context context) {
        super(context);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
        // Without scrolling the child takes the view's width, so its lines wrap.
        setFillViewport(!scroll);
        if (!scroll) {
            scrollTo(0, 0);
        }
        requestLayout();
    }

    @Override
    protected void measureChild(android.view.View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        if (scroll) {
            super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
        } else {
            child.measure(parentWidthMeasureSpec, getChildMeasureSpec(parentHeightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
        }
    }

    @Override
    protected void measureChildWithMargins(android.view.View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (scroll) {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        } else {
            measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
