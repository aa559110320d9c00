/*
 * Shows a single section title by copying data.getData().getTitle() into the bound TextView. The
 * DTO's inner data must be non-null, while a null title simply leaves the text empty.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbTitleDTO;

public class WbTitleHolder extends YsRvBaseHolder<WbTitleDTO> {


    @BindView(R2.id.tv_title)
    TextView tv_title;

    public WbTitleHolder(View itemView, Context context) {
        super(itemView, context);

    }

    @Override
    public void setData(WbTitleDTO data) {
        tv_title.setText(data.getData().getTitle());
    }
}
