/*
 * Binds PlaybackSurfaceView's view fields by looking up each child id under a source view and
 * casting it where a type is given; unbind sets the same fields back to null. Binding happens
 * once, in the constructor, and a second unbind throws.
 */
package com.ys7.enterprise.video.ui.playback.widget;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.monitor.R;

public class PlaybackSurfaceView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards is what marks the bindings as released.
     */
    private PlaybackSurfaceView target;

    @UiThread
    public PlaybackSurfaceView_ViewBinding(PlaybackSurfaceView target) {
        // Uses the target itself as the root to search for the child views.
        this(target, target);
    }

    @UiThread
    public PlaybackSurfaceView_ViewBinding(PlaybackSurfaceView target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife fails with the given field description if the id is
        // not found under source.
        target.svPlayer = Utils.findRequiredViewAsType(source, R.id.svPlayer, "field 'svPlayer'", TextureView.class);
        target.tvScale = Utils.findRequiredViewAsType(source, R.id.scale_text, "field 'tvScale'", TextView.class);
        // These fields are typed View, so they are looked up without a type cast.
        target.playback_cloud_land_left_layout = Utils.findRequiredView(source, R.id.playback_cloud_land_left_layout, "field 'playback_cloud_land_left_layout'");
        target.playback_cloud_land_right_layout = Utils.findRequiredView(source, R.id.playback_cloud_land_right_layout, "field 'playback_cloud_land_right_layout'");
        target.cloud_bar_layout_landscape = Utils.findRequiredView(source,  R.id.cloud_bar_layout_landscape, "field 'cloud_bar_layout_landscape'");
        target.zoom_button_landscape = Utils.findRequiredView(source, R.id.zoom_button_landscape, "field 'zoom_button_landscape'");
        target.waterMarkView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterMarkView'", WaterMarkView.class);
        target.fl_player = Utils.findRequiredView(source, R.id.fl_player, "field 'fl_player'");
        target.tv_check_report_horizontal = Utils.findRequiredViewAsType(source, R.id.tv_check_report_horizontal, "field 'tv_check_report_horizontal'", TextView.class);
        target.fl_check_report_horizontal = Utils.findRequiredViewAsType(source, R.id.fl_check_report_horizontal, "field 'fl_check_report_horizontal'", FrameLayout.class);
        target.back_button_new = Utils.findRequiredViewAsType(source, R.id.back_button_new, "field 'back_button_new'", ImageButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PlaybackSurfaceView target = this.target;
        // A second call fails here instead of clearing fields that may already have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a partial clear leaves
        // this binding marked as released.
        this.target = null;

        target.svPlayer = null;
        target.tvScale = null;
        target.playback_cloud_land_left_layout = null;
        target.playback_cloud_land_right_layout = null;
        target.cloud_bar_layout_landscape = null;
        target.zoom_button_landscape = null;
        target.waterMarkView = null;
        target.fl_player = null;
        target.tv_check_report_horizontal = null;
        target.fl_check_report_horizontal = null;
        target.back_button_new = null;
    }
}
