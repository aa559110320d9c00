// Stand-in for the rounded-corner text view com.kproduce.roundcorners.RoundTextView (not served by
// Maven Central): a plain TextView, drawn without rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
