package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;

public class EmptyHolder extends YsRvBaseHolder<EmptyDTO> {

    public EmptyHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(EmptyDTO dto) {
    }
}
