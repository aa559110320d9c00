package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the app's icon glyphs (check boxes and the like); setFontRes sets the glyph and whether
 * it counts as selected.
 */
public class YsTextView extends AppCompatTextView {
    private boolean fontSelected;

    public YsTextView(Context context) {
        super(context);
    }

    public YsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFontRes(String text, boolean selected) {
        this.fontSelected = selected;
        setText(text);
        setSelected(selected);
    }

    public boolean isFontSelected() {
        return fontSelected;
    }
}
