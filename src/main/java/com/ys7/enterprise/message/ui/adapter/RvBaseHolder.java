package com.ys7.enterprise.message.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of the message lists: binds its views and shows one item.
 */
public abstract class RvBaseHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public RvBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);
}
