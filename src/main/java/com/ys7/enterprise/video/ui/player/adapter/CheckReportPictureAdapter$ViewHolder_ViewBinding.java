/*
 * Wires the picture cell holder of CheckReportPictureAdapter: it finds iv_picture and iv_delete in
 * the item view, assigns them to the holder and gives each a debounced click listener. Both
 * listeners call the same onClick(View), which tells the two views apart by id. unbind clears both
 * fields and both listeners, and throws if it is called a second time.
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

public class CheckReportPictureAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CheckReportPictureAdapter.ViewHolder target;

    private View pictureView;

    private View deleteView;

    @UiThread
    public CheckReportPictureAdapter$ViewHolder_ViewBinding(final CheckReportPictureAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying this description if the layout has no
        // iv_picture, and castView fails the same way if that view is not an ImageView.
        target.iv_picture = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onClick'"), R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        pictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The same local view variable is reused, so deleteView must be captured right after this
        // assignment, before it is overwritten.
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
        CheckReportPictureAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_picture = null;
        target.iv_delete = null;

        pictureView.setOnClickListener(null);
        pictureView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
