/*
 * Butter Knife view binding for YsMessageDetailActivity. The constructor looks up each required
 * view under the given root and stores it in the activity's fields. It attaches debounced click
 * listeners to the menu, video and back views, and all three forward to onViewClicked. Those three
 * views are also kept here so unbind can detach their listeners. unbind clears every bound field
 * and may run only once.
 */
package com.ys7.enterprise.message.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class YsMessageDetailActivity_ViewBinding implements Unbinder {
  private YsMessageDetailActivity target;

  private View ibMenuView;

  private View btnVideoView;

  private View ibBackView;

  @UiThread
  public YsMessageDetailActivity_ViewBinding(YsMessageDetailActivity target) {
    // With no root given, lookups run against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsMessageDetailActivity_ViewBinding(final YsMessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ibMenu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = view;
    ibMenuView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageFrom = Utils.findRequiredViewAsType(source, R.id.tvMessageFrom, "field 'tvMessageFrom'", TextView.class);
    target.tvMessageTagDetail = Utils.findRequiredViewAsType(source, R.id.tvMessageTagDetail, "field 'tvMessageTagDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws with the field description if it
    // is not.
    target.btnVideo = Utils.castView(view, R.id.btnVideo, "field 'btnVideo'", Button.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ibBack has a click method but no field, so ibBackView is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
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
    YsMessageDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibMenu = null;
    target.flBack = null;
    target.tvMessageType = null;
    target.tvMessageTime = null;
    target.tvMessageFrom = null;
    target.tvMessageTagDetail = null;
    target.btnVideo = null;
    target.llControl = null;
    target.viewPager = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // the activity.
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
