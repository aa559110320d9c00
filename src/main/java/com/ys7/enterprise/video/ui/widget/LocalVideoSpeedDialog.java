/*
 * Bottom-sheet dialog that lets the user pick a local playback speed of 16x, 8x, 4x, 2x or normal,
 * or cancel. A tap on a speed closes the dialog, sends the matching EZPlaybackRate to
 * OnSelectListener, then recolors the labels so the chosen one uses ys_c1 and the rest use ys_c2.
 * onCreate inflates the layout, binds the views and starts with normal speed highlighted. The
 * label views exist only after that, so highlightSpeed cannot run earlier. The listener must be
 * set before the user taps a speed.
 */
package com.ys7.enterprise.video.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.openapi.EZConstants;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

public class LocalVideoSpeedDialog extends Dialog {
    @BindView(R2.id.tv_16)
    TextView tv16;
    @BindView(R2.id.tv_8)
    TextView tv8;
    @BindView(R2.id.tv_4)
    TextView tv4;
    @BindView(R2.id.tv_2)
    TextView tv2;
    @BindView(R2.id.tv_normal)
    TextView tv_normal;
    @BindView(R2.id.tvCancel)
    TextView mTvCancel;

    private OnSelectListener selectListener;

    /**
     * Bottom gravity, zero decor padding and a MATCH_PARENT width make the dialog span the full
     * width at the foot of the screen, with its height fitting the content; a touch outside
     * cancels it.
     */
    public LocalVideoSpeedDialog(@NonNull Context context) {
        super(context, R.style.ysBottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each speed branch dismisses, notifies and then highlights, so the new color is already in
     * place when the same instance is shown again. Cancel only dismisses and leaves the highlight
     * as it was.
     */
    @OnClick({R2.id.tv_16, R2.id.tv_8, R2.id.tv_4, R2.id.tv_2, R2.id.tv_normal, R2.id.tvCancel})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_16) {
            dismiss();
            selectListener.onSpeedSelected(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16);
            highlightSpeed(16);
        } else if (id == R.id.tv_8) {
            dismiss();
            selectListener.onSpeedSelected(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
            highlightSpeed(8);
        } else if (id == R.id.tv_4) {
            dismiss();
            selectListener.onSpeedSelected(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
            highlightSpeed(4);
        } else if (id == R.id.tv_2) {
            dismiss();
            selectListener.onSpeedSelected(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2);
            highlightSpeed(2);
        } else if (id == R.id.tv_normal) {
            dismiss();
            selectListener.onSpeedSelected(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
            highlightSpeed(1);
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because the binding looks up views in the
        // window's decor view.
        setContentView(R.layout.ys_dialog_play_back_speed);
        ButterKnife.bind(this);
        // Normal speed is highlighted at creation. Dialog runs onCreate only on the first show of
        // an instance, so later shows keep the last pick.
        highlightSpeed(1);
    }

    /**
     * speed is the multiplier on the label: 1, 2, 4, 8 or 16. Any other value matches no case and
     * leaves every color unchanged.
     */
    private void highlightSpeed(int speed){
        switch (speed){
            case 1:
                tv16.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv8.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv4.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv2.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.ys_c1));
                break;
            case 2:
                tv16.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv8.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv4.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv2.setTextColor(getContext().getResources().getColor(R.color.ys_c1));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                break;
            case 4:
                tv16.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv8.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv4.setTextColor(getContext().getResources().getColor(R.color.ys_c1));
                tv2.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                break;
            case 8:
                tv16.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv8.setTextColor(getContext().getResources().getColor(R.color.ys_c1));
                tv4.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv2.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                break;
            case 16:
                tv16.setTextColor(getContext().getResources().getColor(R.color.ys_c1));
                tv8.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv4.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv2.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                tv_normal.setTextColor(getContext().getResources().getColor(R.color.ys_c2));
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener selectListener){
        this.selectListener=selectListener;
    }

    /**
     * Receives the picked rate; it is not called on cancel.
     */
    public interface OnSelectListener{
        void onSpeedSelected(EZConstants.EZPlaybackRate playbackRate);
    }
}
