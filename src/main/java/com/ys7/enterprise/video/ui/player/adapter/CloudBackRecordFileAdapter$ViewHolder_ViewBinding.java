/*
 * Binds the cloud recording row of CloudBackRecordFileAdapter. The constructor finds
 * cloud_item_layout, stores it on the holder and hooks a debounced click listener that calls the
 * holder's onClick(View), then finds the cover image, the three today-review views, the view-all
 * label and the time label. Every lookup is required, so a layout lacking any of these ids fails
 * at binding time. unbind, allowed once, nulls all seven holder fields and removes the one
 * listener.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class CloudBackRecordFileAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CloudBackRecordFileAdapter.ViewHolder target;

    /**
     * Only the clickable layout is kept, because it is the only view with a listener to remove in
     * unbind.
     */
    private View itemLayoutView;

    @UiThread
    public CloudBackRecordFileAdapter$ViewHolder_ViewBinding(final CloudBackRecordFileAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.cloudItemLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.cloud_item_layout, "field 'cloudItemLayout' and method 'onClick'"), R.id.cloud_item_layout, "field 'cloudItemLayout'", RelativeLayout.class);
        itemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // findRequiredViewAsType does the lookup and the type check in one call, for the views
        // that only display data and need no listener.
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
        target.todayReviewFg = Utils.findRequiredViewAsType(source, R.id.today_review_fg, "field 'todayReviewFg'", ImageView.class);
        target.todayReviewIv = Utils.findRequiredViewAsType(source, R.id.today_review_iv, "field 'todayReviewIv'", ImageView.class);
        target.todayReviewTv = Utils.findRequiredViewAsType(source, R.id.today_review_tv, "field 'todayReviewTv'", TextView.class);
        target.viewAllTv = Utils.findRequiredViewAsType(source, R.id.view_all_tv, "field 'viewAllTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CloudBackRecordFileAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cloudItemLayout = null;
        target.coverImage = null;
        target.todayReviewFg = null;
        target.todayReviewIv = null;
        target.todayReviewTv = null;
        target.viewAllTv = null;
        target.timeTv = null;

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
