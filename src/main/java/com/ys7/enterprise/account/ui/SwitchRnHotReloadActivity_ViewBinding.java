/*
 * Binds and clears the two view fields of SwitchRnHotReloadActivity. The one-argument constructor
 * looks the views up in the activity's decor view, and the other looks them up in any given root.
 * Both fail if a view is missing or has the wrong type. unbind nulls the fields and drops the
 * target.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

public class SwitchRnHotReloadActivity_ViewBinding implements Unbinder {
  private SwitchRnHotReloadActivity target;

  @UiThread
  public SwitchRnHotReloadActivity_ViewBinding(SwitchRnHotReloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchRnHotReloadActivity_ViewBinding(SwitchRnHotReloadActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchRnHotReloadActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.messageList = null;
  }
}
