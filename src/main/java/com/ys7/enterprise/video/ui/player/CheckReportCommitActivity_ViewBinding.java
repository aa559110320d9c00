/*
 * Binds the views of CheckReportCommitActivity's layout to the activity's fields by ID, and clears
 * them again in unbind. The constructor looks up all twelve views once. unbind nulls the same
 * twelve fields and may run only once per binding, because a second call throws.
 */
package com.ys7.enterprise.video.ui.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.AutoAddEditTextLinearLayout;
import com.ys7.enterprise.core.ui.widget.CheckFormSelectLinearLayout;
import com.ys7.enterprise.monitor.R;

public class CheckReportCommitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CheckReportCommitActivity target;

  @UiThread
  public CheckReportCommitActivity_ViewBinding(CheckReportCommitActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckReportCommitActivity_ViewBinding(CheckReportCommitActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing from source or the view is not of the
    // requested class. The quoted string names the field in that error.
    target.rv_pictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rv_pictures'", RecyclerView.class);
    target.issue_section = Utils.findRequiredViewAsType(source, R.id.issue_section, "field 'issue_section'", AutoAddEditTextLinearLayout.class);
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", TextView.class);
    target.rectification_section = Utils.findRequiredViewAsType(source, R.id.rectification_section, "field 'rectification_section'", CheckFormSelectLinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.tvPreStep = Utils.findRequiredViewAsType(source, R.id.tvPreStep, "field 'tvPreStep'", TextView.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.tv_success_back = Utils.findRequiredViewAsType(source, R.id.tv_success_back, "field 'tv_success_back'", TextView.class);
    target.tv_success_next = Utils.findRequiredViewAsType(source, R.id.tv_success_next, "field 'tv_success_next'", TextView.class);
    // These three are bound as plain View, so no cast or type check is made.
    target.rl_root = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.ll_scroll_root = Utils.findRequiredView(source, R.id.ll_scroll_root, "field 'll_scroll_root'");
    target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReportCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a later unbind hits the exception
    // above instead of touching the activity again.
    this.target = null;

    target.rv_pictures = null;
    target.issue_section = null;
    target.viewBack = null;
    target.rectification_section = null;
    target.tvConfirm = null;
    target.tvPreStep = null;
    target.rl_success = null;
    target.tv_success_back = null;
    target.tv_success_next = null;
    target.rl_root = null;
    target.ll_scroll_root = null;
    target.rl_bottom = null;
  }
}
