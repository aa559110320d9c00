package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word laid over the control that android:labelFor names, in the same parent. Before each draw it takes the
 * control's visibility, so it goes with the control when the code makes it INVISIBLE as well as GONE.
 */
public class ControlLabelView extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ControlLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        View control = ((View) getParent()).findViewById(getLabelFor());
        if (control == null || control.getVisibility() == getVisibility()) {
            return true;
        }
        setVisibility(control.getVisibility());
        // this frame is drawn again with the word's new visibility
        return false;
    }
}
