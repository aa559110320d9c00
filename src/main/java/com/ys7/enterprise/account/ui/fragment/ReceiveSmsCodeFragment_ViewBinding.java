/*
 * Binds ReceiveSmsCodeFragment's views by id and wires the send-code text to onViewClicked through
 * a DebouncingOnClickListener. unbind clears those fields and removes the listener again. The
 * constructor fails through the Utils.findRequired helpers when a required view is missing. unbind
 * works once and throws on a second call.
 */
package com.ys7.enterprise.account.ui.fragment;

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

public class ReceiveSmsCodeFragment_ViewBinding implements Unbinder {
  private ReceiveSmsCodeFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View sendCodeView;

  @UiThread
  public ReceiveSmsCodeFragment_ViewBinding(ReceiveSmsCodeFragment target, View source) {
    this.target = target;

    target.tvTargetTip = Utils.findRequiredViewAsType(source, R.id.tvTargetTip, "field 'tvTargetTip'", TextView.class);
    View sendCode = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(sendCode, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    sendCodeView = sendCode;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has handled
    // the first one, so a double tap does not start verification twice.
    sendCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tvSendCodeTip, "field 'tvSendCodeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveSmsCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.tvTargetTip = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btnConfirm = null;
    target.tvSendCodeTip = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
