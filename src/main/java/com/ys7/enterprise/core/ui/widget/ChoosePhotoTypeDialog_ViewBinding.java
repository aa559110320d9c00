/*
 * Wires the dialog's take, select and cancel views to ChoosePhotoTypeDialog.onClick and later
 * releases them, for the ButterKnife.bind call in that dialog. Each view is looked up in the
 * source view and must exist there. Each listener is a DebouncingOnClickListener, which drops
 * repeated clicks arriving in quick succession.
 */
package com.ys7.enterprise.core.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.R;

public class ChoosePhotoTypeDialog_ViewBinding implements Unbinder {
  private ChoosePhotoTypeDialog target;

  private View viewTypeTake;
  private View viewTypeSelect;
  private View viewCancel;

  @UiThread
  public ChoosePhotoTypeDialog_ViewBinding(ChoosePhotoTypeDialog target) {
    // With no explicit source, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoTypeDialog_ViewBinding(final ChoosePhotoTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the onClick method in its message.
    view = Utils.findRequiredView(source, R.id.tvTypeTake, "method 'onClick'");
    viewTypeTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeSelect, "method 'onClick'");
    viewTypeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    viewCancel = view;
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
    // A second unbind throws; the first one clears the target, each listener and each view
    // reference held here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTypeTake.setOnClickListener(null);
    viewTypeTake = null;
    viewTypeSelect.setOnClickListener(null);
    viewTypeSelect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
