/*
 * In portrait, sizes the frame from the width it is offered and gives it a 4:3 height, ignoring
 * the height spec entirely. It measures its children against that exact size. In other
 * orientations it measures like a plain FrameLayout. The stored context is read on every measure
 * to check the current orientation.
 */
package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.enterprise.core.util.ScreenUtils;
import com.ys7.sdk.devops.log.YLog;

public class SizeFixed4_3FrameLayout extends FrameLayout {

  private Context context;

  public SizeFixed4_3FrameLayout(@NonNull Context context) {
    super(context);
    this.context = context;
    maxW = ScreenUtils.getScreenHeight(context);
    maxH = ScreenUtils.getScreenWidth(context);
  }

  public SizeFixed4_3FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    maxW = ScreenUtils.getScreenHeight(context);
    maxH = ScreenUtils.getScreenWidth(context);
  }

  public SizeFixed4_3FrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    maxW = ScreenUtils.getScreenHeight(context);
    maxH = ScreenUtils.getScreenHeight(context);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      // Takes the width spec's size whatever its mode: 1080 gives 810, and integer division
      // floors, so 1001 gives 750. measureChildren skips GONE children and still applies each
      // child's own layout params and this view's padding.
      int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
      int measuredHeight = measuredWidth * 3 / 4;
      measureChildren(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
      setMeasuredDimension(measuredWidth, measuredHeight);
      YLog.logInfo("orientation", "SizeFixed4_3FrameLayout",
          "ORIENTATION_PORTRAIT-measuredWidth:" + measuredWidth + " measuredHeight:" + measuredHeight);
    } else {
      // Outside portrait the parent's measure specs are used unchanged.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private int maxH;
  private int maxW;
}
