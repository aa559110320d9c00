package com.ys7.enterprise.linking.ui.adapter.cat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.linking.R;

public class SectionHolder extends YsRvBaseHolder<SectionDTO> {
    private final TextView tvSection;

    public SectionHolder(View itemView, Context context) {
        super(itemView, context);
        tvSection = itemView.findViewById(R.id.tvSection);
    }

    @Override
    public void setData(SectionDTO data) {
        tvSection.setText(data.getData());
    }
}
