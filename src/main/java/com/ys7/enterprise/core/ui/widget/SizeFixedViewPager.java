package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * In portrait the pager is 4:3 of the screen width. In landscape it takes its parent's size unless
 * resetHorizontalHeight(height, true) fixes its height; resetHorizontalHeight(height, false) lets it go.
 */
public class SizeFixedViewPager extends ViewPager {
    private int horizontalHeight;
    private boolean horizontalHeightFixed;

    public SizeFixedViewPager(@NonNull Context context) {
        super(context);
    }

    public SizeFixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHorizontalHeight(int height, boolean fixed) {
        horizontalHeight = height;
        horizontalHeightFixed = fixed;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = getResources().getDisplayMetrics().widthPixels;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 3 / 4, MeasureSpec.EXACTLY);
        } else if (horizontalHeightFixed) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(horizontalHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
