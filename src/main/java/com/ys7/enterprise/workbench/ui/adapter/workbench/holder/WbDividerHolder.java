package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbDividerDTO;

public class WbDividerHolder extends YsRvBaseHolder<WbDividerDTO> {

    public WbDividerHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbDividerDTO data) {
    }
}
