package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base of the settings lists' holders: binds the row's views and is handed its item through
 * setData.
 */
public abstract class SettingBaseHolder<T> extends RecyclerView.ViewHolder {
    public Context context;

    public SettingBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);
}
