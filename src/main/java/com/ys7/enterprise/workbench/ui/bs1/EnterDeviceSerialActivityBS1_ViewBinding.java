/*
 * Wires the four view fields of EnterDeviceSerialActivityBS1 to their views and forwards confirm
 * clicks to its onViewClicked, then clears all of it again on unbind. The constructor must run
 * before the fields are used, and the findRequired calls throw if a view id is missing from the
 * layout.
 */
package com.ys7.enterprise.workbench.ui.bs1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.workbench.R;

public class EnterDeviceSerialActivityBS1_ViewBinding implements Unbinder {
  private EnterDeviceSerialActivityBS1 target;

  private View confirmView;

  @UiThread
  public EnterDeviceSerialActivityBS1_ViewBinding(EnterDeviceSerialActivityBS1 target) {
    // With no root given, the activity's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterDeviceSerialActivityBS1_ViewBinding(final EnterDeviceSerialActivityBS1 target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.etDeviceSerial = Utils.findRequiredViewAsType(source, R.id.etDeviceSerial, "field 'etDeviceSerial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", Button.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterDeviceSerialActivityBS1 target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etDeviceSerial = null;
    target.tvComfirm = null;
    target.etVerificationCode = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
