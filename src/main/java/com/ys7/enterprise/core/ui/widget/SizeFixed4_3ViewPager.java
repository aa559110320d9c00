package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ys7.enterprise.core.util.ScreenUtils;
import com.ys7.sdk.devops.log.YLog;

/**
 * In portrait, the pager is sized from the screen width at 4:3 (or the ratio set through
 * setRatio) and ignores the parent's measure
 * spec.
 */
public class SizeFixed4_3ViewPager extends ViewPager {

  private Context context;

  public SizeFixed4_3ViewPager(@NonNull Context context) {
    super(context);
    this.context = context;
    init();
  }

  private int portraitWidth;
  private int portraitHeight;
  private int landscapeHeight;

  private void init() {
    portraitWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    // A 1080px-wide display gives 810px. Values are computed at construction, from
    // widthPixels in whatever orientation was current then; setRatio recomputes the height.
    portraitHeight = portraitWidth * 3 / 4;
    landscapeHeight = portraitWidth;
  }

  public SizeFixed4_3ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
    ScreenUtils.getRealMetrics(context);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Every page is measured at exactly the fixed size. Landscape falls back to ViewPager's own
    // measuring.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      // 设置布局为4：3
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        int childWidthSizeMeasureSpec = MeasureSpec.makeMeasureSpec(portraitWidth, MeasureSpec.EXACTLY);
        int childHeightSizeMeasureSpec = MeasureSpec.makeMeasureSpec(portraitHeight, MeasureSpec.EXACTLY);
        child.measure(childWidthSizeMeasureSpec, childHeightSizeMeasureSpec);
      }
      this.setMeasuredDimension(portraitWidth, portraitHeight);
      YLog.logInfo("orientation", "SizeFixed4_3ViewPager",
          "ORIENTATION_PORTRAIT-portraitWidth:" + portraitWidth + " portraitHeight:" + portraitHeight);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * 默认4:3比例
   */
  int wRatio = 4;
  int hRatio = 3;

  public void setRatio(int width, int height) {
    wRatio = width;
    hRatio = height;
    portraitHeight = portraitWidth * hRatio / wRatio;
    requestLayout();
  }
}
