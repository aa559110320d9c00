/*
 * Binds ChooseMemberSearchActivity's fields to the views in its layout and clears them again on
 * unbind. The constructor looks up each field's view by id and assigns it to the activity. It
 * wires the confirm, clear and cancel views to the activity's onViewClicked. It keeps references
 * to those three clickable views so unbind can remove their listeners after nulling every bound
 * field.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.MultiHeadPictureLinearLayout;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.org.R;

public class ChooseMemberSearchActivity_ViewBinding implements Unbinder {
  private ChooseMemberSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View btnAddConfirmView;

  private View ivClearView;

  private View tvCancelView;

  @UiThread
  public ChooseMemberSearchActivity_ViewBinding(ChooseMemberSearchActivity activity) {
    // Uses the window's decor view as the root for every id lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMemberSearchActivity_ViewBinding(final ChooseMemberSearchActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that message.
    target.rl_check_report_bottom = Utils.findRequiredViewAsType(source, R.id.rl_check_report_bottom, "field 'rl_check_report_bottom'", RelativeLayout.class);
    View view;
    // Clickable views are first found untyped, so the same view object can get a listener after it
    // is cast to its field type.
    view = Utils.findRequiredView(source, R.id.btn_add_confirm, "field 'btn_add_confirm' and method 'onViewClicked'");
    target.btn_add_confirm = Utils.castView(view, R.id.btn_add_confirm, "field 'btn_add_confirm'", Button.class);
    btnAddConfirmView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_selected_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tv_selected_count'", TextView.class);
    target.multi_head_picture = Utils.findRequiredViewAsType(source, R.id.multi_head_picture, "field 'multi_head_picture'", MultiHeadPictureLinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", YsTextView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.view_tip_more = Utils.findRequiredView(source, R.id.view_tip_more, "field 'view_tip_more'");
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMemberSearchActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_check_report_bottom = null;
    target.btn_add_confirm = null;
    target.tv_selected_count = null;
    target.multi_head_picture = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.rvList = null;
    target.view_tip_more = null;
    target.scroll_view = null;

    // Clearing the listeners drops their hold on the activity through the captured target.
    btnAddConfirmView.setOnClickListener(null);
    btnAddConfirmView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
