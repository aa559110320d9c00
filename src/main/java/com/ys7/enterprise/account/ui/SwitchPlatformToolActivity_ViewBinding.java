/*
 * Fills the four view fields of SwitchPlatformToolActivity by id from a root view and clears them
 * again on unbind.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

public class SwitchPlatformToolActivity_ViewBinding implements Unbinder {
  private SwitchPlatformToolActivity target;

  @UiThread
  public SwitchPlatformToolActivity_ViewBinding(SwitchPlatformToolActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPlatformToolActivity_ViewBinding(SwitchPlatformToolActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
    target.swTerminal = Utils.findRequiredViewAsType(source, R.id.swTerminal, "field 'swTerminal'", SwitchView.class);
    target.tv_rn_hotreload = Utils.findRequiredViewAsType(source, R.id.tv_rn_hotreload, "field 'tv_rn_hotreload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPlatformToolActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.messageList = null;
    target.swTerminal = null;
    target.tv_rn_hotreload = null;
  }
}
