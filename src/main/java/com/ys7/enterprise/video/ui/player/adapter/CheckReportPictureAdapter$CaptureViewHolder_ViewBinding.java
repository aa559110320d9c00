/*
 * Looks up the required fl_root FrameLayout in the portrait capture item view, stores it on the
 * holder, and sends debounced clicks on it to the holder's no-argument onClick. unbind may run at
 * most once and detaches both that listener and the field.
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

public class CheckReportPictureAdapter$CaptureViewHolder_ViewBinding implements Unbinder {

    private CheckReportPictureAdapter.CaptureViewHolder target;

    /**
     * Held apart from the holder's field so the listener can still be removed in unbind after that
     * field is cleared.
     */
    private View rootView;

    @UiThread
    public CheckReportPictureAdapter$CaptureViewHolder_ViewBinding(final CheckReportPictureAdapter.CaptureViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying this description if the item layout
        // lacks fl_root, and castView fails the same way if the view is not a FrameLayout.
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
        CheckReportPictureAdapter.CaptureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_root = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
