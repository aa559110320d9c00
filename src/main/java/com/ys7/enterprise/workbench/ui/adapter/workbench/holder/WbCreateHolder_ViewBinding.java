/*
 * Connects WbCreateHolder to its layout. The constructor looks up the banner view and the create
 * button in source, failing if either is missing, and routes debounced clicks on the button to
 * target.onClick. unbind reverses both steps and may be called only once.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ys7.enterprise.workbench.R;

public class WbCreateHolder_ViewBinding implements Unbinder {
  private WbCreateHolder target;

  private View tvCreateView;

  @UiThread
  public WbCreateHolder_ViewBinding(final WbCreateHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.banner is absent or is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvCreate, "method 'onClick'");
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WbCreateHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
