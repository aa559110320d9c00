/*
 * Connects a YsMessageBs1Fragment bottom-bar holder to the views inside a given root. The
 * constructor looks up the bar layout and its two buttons by id, stores them in the holder's
 * fields, and sends clicks on all three to the holder's onClick. The three View fields keep the
 * same references so unbind can remove their click listeners later. unbind undoes the binding and
 * may be called only once.
 */
package com.ys7.enterprise.message.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class YsMessageBs1Fragment$BottomViewHolder_ViewBinding implements Unbinder {
  private YsMessageBs1Fragment.BottomViewHolder target;

  private View bottomButtonsView;

  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public YsMessageBs1Fragment$BottomViewHolder_ViewBinding(final YsMessageBs1Fragment.BottomViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // root lacking any of these three views cannot be bound.
    view = Utils.findRequiredView(source, R.id.llBottomButtons, "field 'llBottomButtons' and method 'onClick'");
    target.llBottomButtons = Utils.castView(view, R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    bottomButtonsView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBottomLeft, "field 'btnBottomLeft' and method 'onClick'");
    target.btnBottomLeft = Utils.castView(view, R.id.btnBottomLeft, "field 'btnBottomLeft'", Button.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBottomRight, "field 'btnBottomRight' and method 'onClick'");
    target.btnBottomRight = Utils.castView(view, R.id.btnBottomRight, "field 'btnBottomRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YsMessageBs1Fragment.BottomViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null. The holder's fields are
    // cleared first, then each listener is detached, so neither side keeps references to the
    // other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomButtons = null;
    target.btnBottomLeft = null;
    target.btnBottomRight = null;

    bottomButtonsView.setOnClickListener(null);
    bottomButtonsView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
