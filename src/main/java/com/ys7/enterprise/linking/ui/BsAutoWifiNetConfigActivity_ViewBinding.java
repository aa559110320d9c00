/*
 * Looks up the activity's views by id and assigns them to its package-visible fields. It also
 * sends clicks on the change-Wi-Fi link, the password toggle and the next button to the activity's
 * single onViewClicked handler. unbind reverses this by clearing fields and listeners, and it can
 * run only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.linking.R;

public class BsAutoWifiNetConfigActivity_ViewBinding implements Unbinder {
  private BsAutoWifiNetConfigActivity target;

  private View tvChangeWifiView;

  private View btnPasswordStatusView;

  private View btnNextView;

  @UiThread
  public BsAutoWifiNetConfigActivity_ViewBinding(BsAutoWifiNetConfigActivity target) {
    // With no source view given, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BsAutoWifiNetConfigActivity_ViewBinding(final BsAutoWifiNetConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tvWifiWeakTip = Utils.findRequiredViewAsType(source, R.id.tvWifiWeakTip, "field 'tvWifiWeakTip'", TextView.class);
    target.tvWifi5gNotSupportTip = Utils.findRequiredViewAsType(source, R.id.tvWifi5gNotSupportTip, "field 'tvWifi5gNotSupportTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeWifi, "field 'tvChangeWifi' and method 'onViewClicked'");
    target.tvChangeWifi = Utils.castView(view, R.id.tvChangeWifi, "field 'tvChangeWifi'", TextView.class);
    tvChangeWifiView = view;
    // The debouncing listener ignores taps that follow too quickly before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvSSID = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'tvSSID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPasswordStatus, "field 'btnPasswordStatus' and method 'onViewClicked'");
    target.btnPasswordStatus = Utils.castView(view, R.id.btnPasswordStatus, "field 'btnPasswordStatus'", Button.class);
    btnPasswordStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field in the activity, so only its listener is wired, through the
    // kept view reference.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BsAutoWifiNetConfigActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiWeakTip = null;
    target.tvWifi5gNotSupportTip = null;
    target.tvChangeWifi = null;
    target.etPassword = null;
    target.tips = null;
    target.tvSSID = null;
    target.btnPasswordStatus = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    tvChangeWifiView.setOnClickListener(null);
    tvChangeWifiView = null;
    btnPasswordStatusView.setOnClickListener(null);
    btnPasswordStatusView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
