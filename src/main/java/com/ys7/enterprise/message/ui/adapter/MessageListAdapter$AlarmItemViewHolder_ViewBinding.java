/*
 * Connects an alarm row's holder to its layout. The constructor looks up each required child view
 * by id and stores it in the holder's fields. It also gives the checkbox and the row root click
 * listeners that both call the holder's onClick. unbind reverses this: it clears every holder
 * field, detaches both listeners and drops the target. A second unbind therefore throws.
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

public class MessageListAdapter$AlarmItemViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.AlarmItemViewHolder target;

  /**
   * Kept only so unbind can remove the checkbox's click listener.
   */
  private View checkBoxView;

  /**
   * Kept only so unbind can remove the row root's click listener.
   */
  private View rootView;

  @UiThread
  public MessageListAdapter$AlarmItemViewHolder_ViewBinding(
      final MessageListAdapter.AlarmItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox' and method 'onClick'");
    target.ivMessageCheckBox = Utils.castView(view, R.id.ivMessageCheckBox, "field 'ivMessageCheckBox'", YsTextView.class);
    checkBoxView = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding it to the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMessageCover = Utils.findRequiredViewAsType(source, R.id.ivMessageCover, "field 'ivMessageCover'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tvMessageType, "field 'tvMessageType'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageFrom = Utils.findRequiredViewAsType(source, R.id.tvMessageFrom, "field 'tvMessageFrom'", TextView.class);
    // The row root binds to a field and to onClick just as the checkbox does, so both views reach
    // the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_tag_detail = Utils.findRequiredView(source, R.id.ll_tag_detail, "field 'll_tag_detail'");
    target.message_tag_tip = Utils.findRequiredViewAsType(source, R.id.message_tag_tip, "field 'message_tag_tip'", TextView.class);
    target.ll_message_from = Utils.findRequiredView(source, R.id.ll_message_from, "field 'll_message_from'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.AlarmItemViewHolder target = this.target;
    // A cleared target marks the bindings as already released, so calling unbind twice fails here
    // instead of on a null field.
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

    // The anonymous listeners capture the holder. Detaching them lets the views stop referring to
    // it.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
