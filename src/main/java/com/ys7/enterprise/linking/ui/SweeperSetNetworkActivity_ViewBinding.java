/*
 * Binds the annotated view fields of SweeperSetNetworkActivity to views looked up by id, and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each lookup requires the view to exist and to have the
 * expected type. unbind nulls the fields and may be called only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.linking.R;

public class SweeperSetNetworkActivity_ViewBinding implements Unbinder {
  private SweeperSetNetworkActivity target;

  @UiThread
  public SweeperSetNetworkActivity_ViewBinding(SweeperSetNetworkActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweeperSetNetworkActivity_ViewBinding(SweeperSetNetworkActivity target, View source) {
    this.target = target;

    // The quoted field description is what the error names if the id is missing or has another
    // type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", YsTitleBar.class);
    target.mIvResetStepTwo = Utils.findRequiredViewAsType(source, R.id.ivResetStepTwo, "field 'mIvResetStepTwo'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'mBtnNext'", Button.class);
    target.llBs1TipText = Utils.findRequiredViewAsType(source, R.id.ll_bs1_tip_text, "field 'llBs1TipText'", LinearLayout.class);
    target.tvYs10TipText = Utils.findRequiredViewAsType(source, R.id.tv_ys10_tip_text, "field 'tvYs10TipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweeperSetNetworkActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvResetStepTwo = null;
    target.mBtnNext = null;
    target.llBs1TipText = null;
    target.tvYs10TipText = null;
  }
}
