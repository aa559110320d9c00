/*
 * Wires an alarm row's views into the holder's fields and routes clicks on both the checkbox and
 * the row root to the holder's single onClick. The constructor looks up each view by id in the row
 * and fails if one is absent. unbind reverses this by clearing the holder's fields and both click
 * listeners, and it may run only once per binding.
 */
package com.ys7.enterprise.message.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.monitor.R;

public class MessageBs1ListAdapter$AlarmItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the holder's fields. Setting it to null there marks the binding as
   * spent.
   */
  private MessageBs1ListAdapter.AlarmItemViewHolder target;

  /**
   * The two clickable views are kept so unbind can remove their click listeners.
   */
  private View checkBoxView;

  private View rootView;

  @UiThread
  public MessageBs1ListAdapter$AlarmItemViewHolder_ViewBinding(
      final MessageBs1ListAdapter.AlarmItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description text only labels the error thrown when the id is absent from the row layout.
    view = Utils.findRequiredView(source, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox' and method 'onClick'");
    target.ivMessageCheckBox = Utils.castView(view, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox'", YsTextView.class);
    checkBoxView = view;
    // Debouncing drops repeated clicks that arrive in quick succession. Both listeners call the
    // same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMessageCover = Utils.findRequiredViewAsType(source, R.id.ivMessageCover, "field 'ivMessageCover'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageFrom = Utils.findRequiredViewAsType(source, R.id.tvMessageFrom, "field 'tvMessageFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as plain View, with no type cast.
    target.ll_tag_detail = Utils.findRequiredView(source, R.id.ll_tag_detail, "field 'll_tag_detail'");
    target.message_tag_tip = Utils.findRequiredViewAsType(source, R.id.message_tag_tip, "field 'message_tag_tip'", TextView.class);
    target.ll_message_from = Utils.findRequiredView(source, R.id.ll_message_from, "field 'll_message_from'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBs1ListAdapter.AlarmItemViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageCheckBox = null;
    target.ivMessageCover = null;
    target.ivDot = null;
    target.tvMessageType = null;
    target.tvMessageTime = null;
    target.tvMessageFrom = null;
    target.root = null;
    target.ll_tag_detail = null;
    target.message_tag_tip = null;
    target.ll_message_from = null;

    // Removing the listeners lets go of the anonymous listeners, which hold a reference to the
    // holder.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
