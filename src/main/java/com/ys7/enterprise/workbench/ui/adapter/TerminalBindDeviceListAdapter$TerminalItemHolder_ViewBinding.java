/*
 * Fills the five view fields of a terminal row holder with the views found by id in the row
 * layout, and clears them again on unbind. unbind can run once per binding; a second call throws.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.workbench.R;

public class TerminalBindDeviceListAdapter$TerminalItemHolder_ViewBinding implements Unbinder {
  private TerminalBindDeviceListAdapter.TerminalItemHolder target;

  @UiThread
  public TerminalBindDeviceListAdapter$TerminalItemHolder_ViewBinding(
      TerminalBindDeviceListAdapter.TerminalItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the view is absent or has
    // another type.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tvDeviceVersion, "field 'tvDeviceVersion'", TextView.class);
    target.tvDeviceNameLoginTime = Utils.findRequiredViewAsType(source, R.id.tvDeviceNameLoginTime, "field 'tvDeviceNameLoginTime'", TextView.class);
    target.llTerminalRoot = Utils.findRequiredViewAsType(source, R.id.llTerminalRoot, "field 'llTerminalRoot'", LinearLayout.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalBindDeviceListAdapter.TerminalItemHolder target = this.target;
    // target is nulled right after this check, which is what makes a second unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceVersion = null;
    target.tvDeviceNameLoginTime = null;
    target.llTerminalRoot = null;
    target.state_tv = null;
  }
}
