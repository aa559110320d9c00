/*
 * Binds the date header row's two text views into the holder by id, failing if either is missing,
 * and clears them again on unbind.
 */
package com.ys7.enterprise.message.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class MessageBs1ListAdapter$DateItemViewHolder_ViewBinding implements Unbinder {
  private MessageBs1ListAdapter.DateItemViewHolder target;

  @UiThread
  public MessageBs1ListAdapter$DateItemViewHolder_ViewBinding(
      MessageBs1ListAdapter.DateItemViewHolder target, View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvMessageTimeWeekday = Utils.findRequiredViewAsType(source, R.id.tvMessageTimeWeekday, "field 'tvMessageTimeWeekday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBs1ListAdapter.DateItemViewHolder target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTime = null;
    target.tvMessageTimeWeekday = null;
  }
}
