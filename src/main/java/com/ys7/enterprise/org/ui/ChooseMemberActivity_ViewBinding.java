/*
 * Connects ChooseMemberActivity to its layout. The constructor finds each required view in the
 * source view and stores it in the activity's fields. It routes clicks on the confirm button, the
 * add-confirm button and the search frame to the activity's onViewClicked. unbind reverses this
 * once: it clears the activity's fields and removes the three click listeners, and a second call
 * throws.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.MultiHeadPictureLinearLayout;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.org.R;

public class ChooseMemberActivity_ViewBinding implements Unbinder {
    private ChooseMemberActivity target;
    /**
     * Kept only so unbind can detach the click listener; the three fields match the three
     * clickable views.
     */
    private View viewTvComfirm;
    private View viewBtnAddConfirm;
    private View viewFlSearch;

    @UiThread
    public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseMemberActivity_ViewBinding(final ChooseMemberActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
        target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
        // findRequiredView throws if the id is missing from source, so a layout without this view
        // fails at bind time instead of leaving a null field. The description string goes into
        // that error message.
        view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
        target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", Button.class);
        viewTvComfirm = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked once. All three views share
        // onViewClicked, which must tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_check_report_bottom = Utils.findRequiredViewAsType(source, R.id.rl_check_report_bottom, "field 'rl_check_report_bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_confirm, "field 'btn_add_confirm' and method 'onViewClicked'");
        target.btn_add_confirm = Utils.castView(view, R.id.btn_add_confirm, "field 'btn_add_confirm'", Button.class);
        viewBtnAddConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_search, "field 'fl_search' and method 'onViewClicked'");
        target.fl_search = Utils.castView(view, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
        viewFlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_selected_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tv_selected_count'", TextView.class);
        target.multi_head_picture = Utils.findRequiredViewAsType(source, R.id.multi_head_picture, "field 'multi_head_picture'", MultiHeadPictureLinearLayout.class);
        // No type is given here, so the field receives the view as found, without a cast.
        target.view_tip_more = Utils.findRequiredView(source, R.id.view_tip_more, "field 'view_tip_more'");
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMemberActivity target = this.target;
        // Reading target and then nulling it makes a second unbind fail fast with this exception
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.pullToRefreshRecyclerView = null;
        target.tvComfirm = null;
        target.rl_check_report_bottom = null;
        target.btn_add_confirm = null;
        target.fl_search = null;
        target.tv_selected_count = null;
        target.multi_head_picture = null;
        target.view_tip_more = null;
        target.scroll_view = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // listeners on these views.
        viewTvComfirm.setOnClickListener(null);
        viewTvComfirm = null;
        viewBtnAddConfirm.setOnClickListener(null);
        viewBtnAddConfirm = null;
        viewFlSearch.setOnClickListener(null);
        viewFlSearch = null;
    }
}
