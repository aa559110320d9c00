package com.ys7.enterprise.setting.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel picker over an ArrayWheelAdapter, with a label after the value (e.g. "时") and an
 * optional wrap-around.
 */
public class WheelView extends NumberPicker {
    private String label;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        String[] values = new String[Math.max(1, adapter.getItemsCount())];
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            values[i] = adapter.getItem(i) + (label == null ? "" : label);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }
}
