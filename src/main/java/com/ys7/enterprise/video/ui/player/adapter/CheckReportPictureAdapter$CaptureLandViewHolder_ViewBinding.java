/*
 * Binds the landscape capture holder's fl_root FrameLayout from its item view and routes clicks on
 * it, through a debouncing listener, to the holder's no-argument onClick. unbind reverses this,
 * clearing the holder's field and the listener so the view no longer refers to the holder.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class CheckReportPictureAdapter$CaptureLandViewHolder_ViewBinding implements Unbinder {

    private CheckReportPictureAdapter.CaptureLandViewHolder target;

    /**
     * The clicked view is kept here on its own so unbind can still detach its listener after
     * target.fl_root has been set to null.
     */
    private View rootView;

    @UiThread
    public CheckReportPictureAdapter$CaptureLandViewHolder_ViewBinding(final CheckReportPictureAdapter.CaptureLandViewHolder target, View source) {
        this.target = target;

        View view;
        target.fl_root = Utils.castView(view = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root' and method 'onClick'"), R.id.fl_root, "field 'fl_root'", FrameLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckReportPictureAdapter.CaptureLandViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_root = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
