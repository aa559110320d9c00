/*
 * Binds CheckReportFragment's views from a given root and routes clicks on confirm, pack-up and
 * close to the fragment's single onClick, which branches on the view ID. The three clickable views
 * are kept so unbind can detach their listeners after nulling the fragment's fields. unbind may
 * run only once.
 */
package com.ys7.enterprise.video.ui.player;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class CheckReportFragment_ViewBinding implements Unbinder {
  private CheckReportFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewBtnConfirm;

  private View viewPackUp;

  private View viewClose;

  @UiThread
  public CheckReportFragment_ViewBinding(final CheckReportFragment target, View source) {
    this.target = target;

    View view;
    target.rv_pictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rv_pictures'", RecyclerView.class);
    // One lookup serves both the field and the listener. castView then checks the type and throws
    // if it does not match.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // its re-enable post runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pack_up, "field 'tv_pack_up' and method 'onClick'");
    target.tv_pack_up = Utils.castView(view, R.id.tv_pack_up, "field 'tv_pack_up'", TextView.class);
    viewPackUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_pack_up_mask = Utils.findRequiredViewAsType(source, R.id.tv_pack_up_mask, "field 'tv_pack_up_mask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Bound as a plain View, so any view type with this ID is accepted.
    target.ll_loading = Utils.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReportFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pictures = null;
    target.btnConfirm = null;
    target.tv_pack_up = null;
    target.tv_pack_up_mask = null;
    target.iv_close = null;
    target.rl_root = null;
    target.tv_title = null;
    target.ll_loading = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds through the captured target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewPackUp.setOnClickListener(null);
    viewPackUp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
