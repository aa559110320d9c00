package com.ys7.enterprise.core.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class YsRvBaseHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    /** The adapter that binds this holder. */
    RecyclerView.Adapter adapter;

    public YsRvBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
