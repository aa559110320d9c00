package com.ys7.enterprise.linking.ui.adapter.cat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.linking.R;

public class HeadHolder extends YsRvBaseHolder<HeadDTO> {
    private final TextView tvTitle;

    public HeadHolder(View itemView, Context context) {
        super(itemView, context);
        tvTitle = itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public void setData(HeadDTO data) {
        tvTitle.setText(data.getData());
    }
}
