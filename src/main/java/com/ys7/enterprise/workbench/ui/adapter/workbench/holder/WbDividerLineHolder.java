package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbDividerLineDTO;

public class WbDividerLineHolder extends YsRvBaseHolder<WbDividerLineDTO> {

    public WbDividerLineHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbDividerLineDTO data) {
    }
}
