package com.ys7.enterprise.setting.ui.widget.wheel;

/**
 * The items of a WheelView, shown by their text.
 */
public class ArrayWheelAdapter {
    private final Object[] items;

    public ArrayWheelAdapter(Object[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
