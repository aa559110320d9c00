package com.ys7.enterprise.org.ui.adapter.contact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R2;

/**
 * Index letter header of the address book.
 */
public class SectionHolder extends YsRvBaseHolder<SectionDto> {
    @BindView(R2.id.tv_section)
    TextView tvSection;

    public SectionHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(SectionDto dto) {
        tvSection.setText(dto.getData());
    }
}
