/*
 * Finds each required child view of one player page by resource id, casts it to the type of the
 * matching ViewHolder field and stores it there. It also routes clicks on five of those views to
 * the holder's onClick through debouncing listeners. The constructor does all of the binding in
 * one pass, and unbind reverses it by clearing the holder's fields and detaching the listeners.
 * unbind may be called only once per binding, because a second call finds target already null and
 * throws.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.monitor.R;

public class PlayerViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. unbind sets it to null, and that null is also what marks the
     * bindings as cleared.
     */
    private PlayerViewPagerAdapter.ViewHolder target;

    /**
     * These five fields keep the clickable views so unbind can detach their listeners. unbind
     * nulls the holder's own fields before it reaches the listeners, so it cannot use those fields
     * for this step.
     */
    private View view5140;
    private View view4539;
    private View view5497;
    private View view4670;
    private View view4517;

    @UiThread
    public PlayerViewPagerAdapter$ViewHolder_ViewBinding(final PlayerViewPagerAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source layout. The description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.svPlayer, "field 'svPlayer' and method 'onClick'");
        target.svPlayer = Utils.castView(view, R.id.svPlayer, "field 'svPlayer'", TextureView.class);
        view5140 = view;
        // The debouncing listener collapses rapid repeated clicks into one doClick, which forwards
        // the clicked view so the holder can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views that have no click handler are looked up and cast in a single step.
        target.ivPictureCover = Utils.findRequiredViewAsType(source, R.id.ivPictureCover, "field 'ivPictureCover'", ImageView.class);
        target.viewLoading = Utils.findRequiredViewAsType(source, R.id.viewLoading, "field 'viewLoading'", RealPlayLoadingTextView.class);
        // The layout id scale_text differs from the field name tvScaleText; the description string
        // carries the field name.
        target.tvScaleText = Utils.findRequiredViewAsType(source, R.id.scale_text, "field 'tvScaleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivVerticalBack, "field 'ivVerticalBack' and method 'onClick'");
        target.ivVerticalBack = Utils.castView(view, R.id.ivVerticalBack, "field 'ivVerticalBack'", ImageView.class);
        view4539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSceneStatus, "field 'llSceneStatus' and method 'onClick'");
        target.llSceneStatus = Utils.castView(view, R.id.llSceneStatus, "field 'llSceneStatus'", LinearLayout.class);
        view4670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        view4517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTalkingStatus = Utils.findRequiredViewAsType(source, R.id.tvTalkingStatus, "field 'tvTalkingStatus'", TextView.class);
        target.tvRecordTimer = Utils.findRequiredViewAsType(source, R.id.tvRecordTimer, "field 'tvRecordTimer'", TextView.class);
        target.tvCountdownTimer = Utils.findRequiredViewAsType(source, R.id.tvCountdownTimer, "field 'tvCountdownTimer'", TextView.class);
        target.ivRealPlayCapture = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'ivRealPlayCapture'", ImageView.class);
        target.ivRealPlayCaptureWatermark = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'ivRealPlayCaptureWatermark'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.vertical_capture_layout, "field 'verticalCaptureLayout' and method 'onClick'");
        target.verticalCaptureLayout = Utils.castView(view, R.id.vertical_capture_layout, "field 'verticalCaptureLayout'", FrameLayout.class);
        view5497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivPtzDirection = Utils.findRequiredViewAsType(source, R.id.ivPtzDirection, "field 'ivPtzDirection'", ImageView.class);
        target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvErrorDesc, "field 'tvErrorDesc'", TextView.class);
        target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tvOnlineStatus, "field 'tvOnlineStatus'", TextView.class);
        target.tvActiveLimit = Utils.findRequiredViewAsType(source, R.id.tvActiveLimit, "field 'tvActiveLimit'", TextView.class);
        target.waterMarkView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterMarkView'", WaterMarkView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerViewPagerAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field writes below means any later call fails at the check
        // above.
        this.target = null;

        // After this the holder must not touch any of these views; each field reads null.
        target.svPlayer = null;
        target.ivPictureCover = null;
        target.viewLoading = null;
        target.tvScaleText = null;
        target.ivVerticalBack = null;
        target.llSceneStatus = null;
        target.ivPlay = null;
        target.tvTalkingStatus = null;
        target.tvRecordTimer = null;
        target.tvCountdownTimer = null;
        target.ivRealPlayCapture = null;
        target.ivRealPlayCaptureWatermark = null;
        target.verticalCaptureLayout = null;
        target.ivPtzDirection = null;
        target.tvErrorDesc = null;
        target.tvOnlineStatus = null;
        target.tvActiveLimit = null;
        target.waterMarkView = null;

        // Listeners are removed through the saved views because the matching holder fields were
        // already nulled above.
        view5140.setOnClickListener(null);
        view5140 = null;
        view4539.setOnClickListener(null);
        view4539 = null;
        view5497.setOnClickListener(null);
        view5497 = null;
        view4670.setOnClickListener(null);
        view4670 = null;
        view4517.setOnClickListener(null);
        view4517 = null;
    }
}
