package com.ys7.enterprise.workbench.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One certificate row of the certification form: a title, an example link (type 1 only), and the
 * picture, which is uploaded while empty and previewed once uploaded.
 */
public class YsImageLayout extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvExample;
    private final ImageView ivImage;
    private int type = 1;
    private boolean uploaded;
    private boolean clickable = true;
    private OnEventListener onEventListener;

    public interface OnEventListener {
        void onExampleClick();

        void onUploadClick();

        void onPreviewClick();
    }

    public YsImageLayout(Context context) {
        this(context, null);
    }

    public YsImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        addView(tvTitle);
        tvExample = new TextView(context);
        tvExample.setText("查看示例");
        tvExample.setTextColor(0xFF1E88E5);
        addView(tvExample);
        ivImage = new ImageView(context);
        ivImage.setBackgroundColor(0xFFEEEEEE);
        addView(ivImage, new LayoutParams(padding * 8, padding * 5));
        tvExample.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onExampleClick();
                }
            }
        });
        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener == null || !clickable) {
                    return;
                }
                if (uploaded) {
                    onEventListener.onPreviewClick();
                } else {
                    onEventListener.onUploadClick();
                }
            }
        });
    }

    /** 0 hides the example link */
    public void setType(int type) {
        this.type = type;
        tvExample.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /** Shows a picked picture; the row then counts as uploaded. */
    public void setImageBitmap(android.graphics.Bitmap bitmap) {
        ivImage.setImageBitmap(bitmap);
        uploaded = true;
    }

    public void setUploadStatus(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(ivImage);
        }
    }

    public void setClick(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }
}
