package com.ys7.enterprise.workbench.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ys7.enterprise.workbench.cameralibrary.listener.ClickListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.ErrorListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.JCameraListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.SubmitListener;

/**
 * The face camera. The device camera is stood in: the preview stays dark, and "拍照" takes a
 * picture of the preview area, which "提交" hands to the submit listener.
 */
public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_BOTH = 259;

    private ErrorListener errorListener;
    private SubmitListener submitListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;
    private Bitmap captured;
    private String saveVideoPath;
    private String tip;
    private int features;
    private int mediaQuality;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        buttons.addView(back, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button capture = new Button(context);
        capture.setText("拍照");
        capture.setOnClickListener(v -> capture());
        buttons.addView(capture, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            if (captured != null && submitListener != null) {
                submitListener.onSubmit(captured);
            }
        });
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void capture() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        captured = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(captured).drawColor(Color.DKGRAY);
        if (jCameraListener != null) {
            jCameraListener.onPictureCaptured(captured);
        }
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setSubmitLisenter(SubmitListener listener) {
        this.submitListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void restartPreview() {
        captured = null;
    }
}
