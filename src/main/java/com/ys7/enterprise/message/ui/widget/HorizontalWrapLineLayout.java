/*
 * Lays out children left to right in rows and starts a new row when the next child would reach the
 * available width. A fixed gap follows each child and a fixed gap follows each row; both come from
 * XML attributes and default to 10dp. onMeasure adds up the rows to get its height. onLayout then
 * repeats the same wrap test on the measured sizes to place each child, so the two methods must
 * keep the same rules.
 */
package com.ys7.enterprise.message.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.monitor.R;

public class HorizontalWrapLineLayout extends ViewGroup {
    /**
     * Gap in pixels added below each row, the last row included in onMeasure.
     */
    private int verticalWrapSpace;
    /**
     * Gap in pixels added after each child, the last in a row included, and counted in the wrap
     * test.
     */
    private int horizontalWrapSpace;
    public HorizontalWrapLineLayout(Context context) {
        this(context,null);
    }

    public HorizontalWrapLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalWrapLineLayout);
        // getDimension returns pixels, and the cast drops any fraction; the 10dp default applies
        // when the attribute is absent.
        verticalWrapSpace = (int) array.getDimension(R.styleable.HorizontalWrapLineLayout_verticalWrapSpace, ViewUtil.dp2px(context,10.0F));
        horizontalWrapSpace = (int) array.getDimension(R.styleable.HorizontalWrapLineLayout_horizontalWrapSpace, ViewUtil.dp2px(context,10.0F));
        array.recycle();
    }
    /**
     * Children inflated from XML get MarginLayoutParams so their layout_margin values are read;
     * onMeasure and onLayout both cast to this type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Rejecting other types makes the framework convert them through
     * generateLayoutParams(ViewGroup.LayoutParams), so the casts in measuring and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only width and height carry over from p; all margins start at zero.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int childLeft = left;
        int childTop = top;
        int maxHeight = 0;
        int selfWidth = getMeasuredWidth();
        // Example with width 300, padding 10 on each side, gap 10 and three 100px children without
        // margins: the first goes at 10, the second tests 100+120+10+10=240 and goes at 120, the
        // third tests 100+230+10+10=350 and wraps to 10 on the next row.
        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            // As in onMeasure, the check counts the trailing gap and right padding and uses >=, so
            // a child that would end exactly at the width also moves to a new row, unless it is
            // the first child of its row.
            if(childLeft > left && child.getMeasuredWidth() + childLeft + lp.leftMargin + lp.rightMargin + horizontalWrapSpace + getPaddingRight() >= selfWidth) {
                childLeft = left;
                childTop += maxHeight + verticalWrapSpace;
                // The new row's height starts from this child alone.
                maxHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }else {
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }

            // The child's box sits inside its margins; the margins and the gap are space around
            // it.
            child.layout(childLeft + lp.leftMargin, childTop + lp.topMargin, childLeft + lp.leftMargin + child.getMeasuredWidth(), childTop + lp.topMargin + child.getMeasuredHeight());
            // Advancing past the gap here means the next wrap test already includes it.
            childLeft += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalWrapSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightLine = 0;
        int paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
        int linePaddingWidth = paddingWidth;
        int lineHeight = 0;
        int childCount = this.getChildCount();
        int selfWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With no children the size is 0 by 0, whatever the specs ask.
        if(childCount == 0) {
            this.setMeasuredDimension(0, 0);
        }else {
            for(int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                if(child.getVisibility() != View.GONE) {
                    // Each child is measured against the full spec with nothing used, so its size
                    // does not depend on where in a row it lands.
                    this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
                    int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalWrapSpace;
                    // The first child of a row never counts as wrapping. The running width starts
                    // at the horizontal padding and adds width, margins and gap for each child.
                    // Once it would reach the spec size, the tallest child of the row is added
                    // and the count restarts from this child.
                    if(linePaddingWidth > paddingWidth && linePaddingWidth + childWidth >= selfWidthSize) {
                        heightLine += lineHeight + verticalWrapSpace;
                        linePaddingWidth = paddingWidth;
                        lineHeight = 0;
                    }
                    linePaddingWidth += childWidth;
                    lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }
            // The last row counts only if it holds a visible child, and it gets a gap like every
            // other row: two 40px rows give 40+10+40+10=100 plus vertical padding.
            if(linePaddingWidth > paddingWidth) {
                heightLine += lineHeight + verticalWrapSpace;
            }

            // AT_MOST and UNSPECIFIED use the computed height. EXACTLY uses the size of the
            // incoming spec.
            if(selfHeightMode != MeasureSpec.EXACTLY) {
                // Width always takes the spec size, never the widest row.
                this.setMeasuredDimension(selfWidthSize, heightLine + this.getPaddingTop() + this.getPaddingBottom());
            }else {
                this.setMeasuredDimension(selfWidthSize, MeasureSpec.getSize(heightMeasureSpec));
            }

        }
    }
}
