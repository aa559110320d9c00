/*
 * Fills the view fields of a BsAutoWifiConnectingActivity from a view tree and sets them back to
 * null in unbind; a binding can be cleared only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.linking.R;

public class BsAutoWifiConnectingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BsAutoWifiConnectingActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  @UiThread public BsAutoWifiConnectingActivity_ViewBinding(BsAutoWifiConnectingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BsAutoWifiConnectingActivity_ViewBinding(BsAutoWifiConnectingActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type, naming the quoted field in the message. The three ll fields stay plain View.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusFailed = Utils.findRequiredViewAsType(source, R.id.tvStatusFailed, "field 'tvStatusFailed'", TextView.class);
    target.llWifiConnectingFailure = Utils.findRequiredView(source, R.id.llWifiConnectingFailure, "field 'llWifiConnectingFailure'");
    target.llWifiConnectingSuccess = Utils.findRequiredView(source, R.id.llWifiConnectingSuccess, "field 'llWifiConnectingSuccess'");
    target.llMain = Utils.findRequiredView(source, R.id.llMain, "field 'llMain'");
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.ivAnimation, "field 'ivAnimation'", ImageView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise nulls every field bound in the
   * constructor so the activity no longer references those views.
   */
  @Override
  @CallSuper public void unbind() {
    BsAutoWifiConnectingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTimer = null;
    target.tvStatus = null;
    target.tvStatusFailed = null;
    target.llWifiConnectingFailure = null;
    target.llWifiConnectingSuccess = null;
    target.llMain = null;
    target.ivAnimation = null;
    target.btnFinish = null;
  }
}
