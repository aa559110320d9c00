/*
 * Shows a modal, centered dialog with a device picture, a title, a subtitle and two buttons, and
 * reports which button was tapped. A caller stores the content with showInfo, registers a
 * listener, then calls showDialog. showDialog shows the window first and then fills the views that
 * onCreate looked up. Neither button closes the dialog here. The listener's handlers are where any
 * dismissal has to happen.
 */
package com.ys7.enterprise.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.R;

public class HighRiskDeviceDialog extends Dialog {

    private ImageView mImgDevice;
    private TextView mTvTitle;
    private TextView mTvSub;
    private TextView mTvCancel;
    private TextView mTvCommit;
    private OnButtonClickListener mListener;
    private String deviceUrl;
    private String title;
    private String sub;

    public HighRiskDeviceDialog(Context context) {
        // The window is centered, wraps its content and has no decor padding, so the inflated
        // layout alone decides the dialog's size. Because it is not cancelable, the back key and
        // outside taps do not close it.
        super(context, R.style.ysCommonDialog);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        this.setCancelable(false);
    }

    /**
     * Valid only after setContentView in onCreate; before that the view fields stay null.
     */
    private void findViews() {
        mImgDevice = findViewById(R.id.img_device);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSub = findViewById(R.id.tv_sub);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCommit = findViewById(R.id.tv_commit);
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and a tap with no listener set does nothing.
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_high_risk_device);
        findViews();
        initListener();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * show() must come first because onCreate, which inflates the layout and assigns the view
     * fields, runs on the first show; touching mImgDevice before that would use a null field.
     */
    public void showDialog() {
        show();
        // A null or empty URL shows the fallback drawable directly; otherwise Glide uses that same
        // drawable as placeholder and as error image.
        if (TextUtils.isEmpty(deviceUrl)) {
            mImgDevice.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ys_high_rish_empty));
        } else {
            Glide.with(getContext())
                    .load(deviceUrl)
                    .apply(RequestOptions.errorOf(R.drawable.ys_high_rish_empty)
                            .placeholder(R.drawable.ys_high_rish_empty))
                    .into(mImgDevice);
        }
        // Empty values are written as "" rather than skipped, so text from an earlier showDialog
        // on the same instance is overwritten.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(title);
        }

        if (TextUtils.isEmpty(sub)) {
            mTvSub.setText("");
        } else {
            mTvSub.setText(sub);
        }
    }

    /**
     * Only stores the values; nothing on screen changes until the next showDialog, and content
     * becomes the subtitle.
     */
    public void showInfo(String deviceUrl, String title, String content) {
        this.deviceUrl = deviceUrl;
        this.title = title;
        this.sub = content;
    }

    public interface OnButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

}
