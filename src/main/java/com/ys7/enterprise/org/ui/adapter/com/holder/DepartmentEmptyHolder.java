package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;


public class DepartmentEmptyHolder extends YsRvBaseHolder<DepartmentEmptyDTO> {
    @BindView(R2.id.tv_empty_tip)
    TextView tvText;

    public DepartmentEmptyHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(DepartmentEmptyDTO dto) {
        if (dto.getData() != null) {
            tvText.setText(dto.getData());
        }
    }
}
