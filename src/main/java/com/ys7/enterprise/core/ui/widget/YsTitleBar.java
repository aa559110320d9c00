package com.ys7.enterprise.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.enterprise.core.R;

/**
 * Title bar: a back button (closes the activity unless setNavBackListener gives another action), a
 * centred title and an optional right text button.
 */
public class YsTitleBar extends FrameLayout {
    private TextView tvBack;
    private TextView tvTitle;
    public TextView ivNavRight;

    public YsTitleBar(Context context) {
        this(context, null);
    }

    public YsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ys_title_bar, this, true);
        tvBack = findViewById(R.id.tvTitleBarBack);
        tvTitle = findViewById(R.id.tvTitleBarTitle);
        ivNavRight = findViewById(R.id.tvTitleBarRight);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YsTitleBar);
            setTitle(a.getString(R.styleable.YsTitleBar_tbTitle));
            setNavRight(a.getString(R.styleable.YsTitleBar_tbRight));
            a.recycle();
        }
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setNavRight(CharSequence text) {
        ivNavRight.setText(text);
    }

    public void setNavRight(int textId) {
        setNavRight(getContext().getText(textId));
    }

    public void setNavRightTextColor(int color) {
        ivNavRight.setTextColor(color);
    }

    public void setNavRightTextColor(ColorStateList colors) {
        ivNavRight.setTextColor(colors);
    }

    public void setRightClickListener(OnClickListener listener) {
        ivNavRight.setOnClickListener(listener);
    }

    public void setNavBackListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }
}
