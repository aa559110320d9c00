// Stand-in for the swipe-to-reveal row com.mcxtzhang.swipemenulib.SwipeMenuLayout (not served by
// Maven Central): lays its children in one row, tops aligned (not by baseline), so the menu buttons
// after the content are always shown; closing does nothing.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBaselineAligned(false);
    }

    public void quickClose() {
    }

    public void smoothClose() {
    }
}
