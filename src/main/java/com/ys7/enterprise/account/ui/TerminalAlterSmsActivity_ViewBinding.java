/*
 * Binds a TerminalAlterSmsActivity's title bar, tip, send-code view, code field and confirm button
 * from the given root, failing at once if a view is missing or of the wrong type. It also sends
 * taps on the send-code view to onViewClicked. unbind reverses this and throws if called a second
 * time. Confirm and back listeners are not set here, because the activity attaches them itself in
 * initView.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

public class TerminalAlterSmsActivity_ViewBinding implements Unbinder {
  private TerminalAlterSmsActivity target;

  /**
   * Held because unbind must detach the listener from the view itself after the field is cleared.
   */
  private View sendCodeView;

  @UiThread
  public TerminalAlterSmsActivity_ViewBinding(TerminalAlterSmsActivity target) {
    // Using the decor view as the root requires the layout to have been set on the activity
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalAlterSmsActivity_ViewBinding(final TerminalAlterSmsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // Debounced, so rapid repeated taps do not trigger overlapping code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalAlterSmsActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTargetTip = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btnConfirm = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
