/*
 * Binds the activity's views by id from a root view, failing at once if a required view is missing
 * or has the wrong type. Send-code taps go through a debouncing listener to onViewClicked. unbind
 * clears each bound field and the click listener, and may be called only once.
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

public class TerminalDeleteSmsActivity_ViewBinding implements Unbinder {
  private TerminalDeleteSmsActivity target;

  private View sendCodeView;

  @UiThread
  public TerminalDeleteSmsActivity_ViewBinding(TerminalDeleteSmsActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalDeleteSmsActivity_ViewBinding(final TerminalDeleteSmsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    // tvSendCode is first looked up as a plain View so the same reference can take the listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDeleteSmsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTargetTip = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btnConfirm = null;

    // Removing the listener drops its hold on the activity through the captured target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
