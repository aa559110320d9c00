/*
 * Shows a row's sub-title and wires its go-to-market button. Each setData reads the text from
 * data.getData().getSubTitle(), so the DTO's inner data must be non-null. Each setData also
 * attaches a fresh WbSubTitleClickListener, which replaces the one from the previous bind.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbSubTitleDTO;

public class WbSubTitleHolder extends YsRvBaseHolder<WbSubTitleDTO> {


    @BindView(R2.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R2.id.btnGoMarket)
    LinearLayout btnGoMarket;

    public WbSubTitleHolder(View itemView, Context context) {
        super(itemView, context);

    }

    @Override
    public void setData(WbSubTitleDTO data) {
        tv_sub_title.setText(data.getData().getSubTitle());
        btnGoMarket.setOnClickListener(new WbSubTitleClickListener(this));
    }
}
