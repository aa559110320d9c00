/*
 * Binds LocalVideoSpeedDialog's six label fields to their views by id, routes their clicks to the
 * dialog's onClick, and undoes all of this in unbind. Each view is looked up under the source
 * root, cast to TextView and stored in the dialog's field. It is also kept in a private field
 * here, so unbind can remove its click listener after the dialog's fields are cleared. Clicks pass
 * through DebouncingOnClickListener, which ignores further clicks until the UI thread has handled
 * the first one.
 */
package com.ys7.enterprise.video.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class LocalVideoSpeedDialog_ViewBinding implements Unbinder {
  private LocalVideoSpeedDialog target;

  /**
   * Kept apart from the dialog's fields so unbind can still reach the view after clearing those
   * fields.
   */
  private View view16;

  private View view8;

  private View view4;

  private View view2;

  private View viewNormal;

  private View viewCancel;

  /**
   * Uses the dialog window's decor view as the search root, so setContentView must have run first.
   */
  @UiThread
  public LocalVideoSpeedDialog_ViewBinding(LocalVideoSpeedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoSpeedDialog_ViewBinding(final LocalVideoSpeedDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_16, "field 'tv16' and method 'onClick'");
    target.tv16 = Utils.castView(view, R.id.tv_16, "field 'tv16'", TextView.class);
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'onClick'");
    target.tv_normal = Utils.castView(view, R.id.tv_normal, "field 'tv_normal'", TextView.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works once: a second call finds target null and throws IllegalStateException. It relies on the
   * view fields set in the constructor, which are all non-null after a successful bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocalVideoSpeedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv16 = null;
    target.tv8 = null;
    target.tv4 = null;
    target.tv2 = null;
    target.tv_normal = null;
    target.mTvCancel = null;

    view16.setOnClickListener(null);
    view16 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view2.setOnClickListener(null);
    view2 = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
