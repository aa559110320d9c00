/*
 * Binds the agreement dialog's web view, title, confirm button and close view from a source view
 * into the dialog's fields, and sends clicks on the button and on the close view to the dialog's
 * onClick through debouncing listeners. The binding keeps the target and both clickable views so
 * that unbind can clear the fields and detach the listeners. Unbind works once; a second call
 * throws.
 */
package com.ys7.enterprise.core.ui.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.R;

public class AccountAgreementDialog_ViewBinding implements Unbinder {
  private AccountAgreementDialog target;

  private View btnOkView;

  private View ivCloseView;

  @UiThread
  public AccountAgreementDialog_ViewBinding(AccountAgreementDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's content must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAgreementDialog_ViewBinding(final AccountAgreementDialog target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the view is kept in btnOkView only
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", YsTextView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAgreementDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.btnOk = null;
    target.ivClose = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
