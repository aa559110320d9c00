/*
 * Connects CheckReportPictureCommitAdapter's ViewHolder to its item view. The required iv_picture
 * and iv_delete ImageViews are looked up, type-checked and assigned to the holder, and each gets a
 * debounced listener that forwards the click to the holder's shared onClick(View). The views are
 * also held here so that unbind, which is allowed once, can remove both listeners after clearing
 * the holder's fields.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class CheckReportPictureCommitAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CheckReportPictureCommitAdapter.ViewHolder target;

    /**
     * The clickable views are stored here, not read back from the holder, because unbind nulls the
     * holder's fields before detaching listeners.
     */
    private View pictureView;

    private View deleteView;

    @UiThread
    public CheckReportPictureCommitAdapter$ViewHolder_ViewBinding(final CheckReportPictureCommitAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.iv_picture = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onClick'"), R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        pictureView = view;
        // The debouncing listener ignores further clicks until the previous one has been handled
        // on the main thread, so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.iv_delete = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'"), R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckReportPictureCommitAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_picture = null;
        target.iv_delete = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the holder reachable.
        pictureView.setOnClickListener(null);
        pictureView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
