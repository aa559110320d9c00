package com.ys7.enterprise.message.ui.listener;

/**
 * Row clicks and selection changes of the message lists.
 */
public interface OnMessageStatusChangedListener {

    void onItemClick(int position);

    void onSelectedCountChanged(int count);
}
