// Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar: a plain coloured bar (colour,
// height, width); the stand-in indicator marks the selected tab by its text colour instead.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar implements ScrollBar {
    private final int color;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
