// Stand-in for the tab indicator library's com.shizhefei.view.indicator.Indicator (not served by
// Maven Central): a row of tab views kept in step with a ViewPager.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {

    void setAdapter(IndicatorViewPager.IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
