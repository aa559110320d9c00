// Stand-in for the vendor SDK's talk ring animation view (com.videogo.widget.RingView): a plain view that draws nothing.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
    private float minRadius;
    private float distance;

    public RingView(Context context) {
        super(context);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinRadiusAndDistance(float minRadius, float distance) {
        this.minRadius = minRadius;
        this.distance = distance;
    }
}
