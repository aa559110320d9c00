package com.ys7.enterprise.core.ui.widget.loading;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the player's loading hint followed by the loading percent, e.g. "加载中 40%".
 */
public class RealPlayLoadingTextView extends AppCompatTextView {
    private String loadingHint = "";
    private int percent;

    public RealPlayLoadingTextView(Context context) {
        super(context);
    }

    public RealPlayLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingHint(String hint) {
        this.loadingHint = hint == null ? "" : hint;
        refresh();
    }

    public void setPercent(int percent) {
        this.percent = percent;
        refresh();
    }

    private void refresh() {
        setText(loadingHint + " " + percent + "%");
    }
}
