/*
 * Holds an image row whose ImageView is bound from R2.id.iv_image. setData does nothing, so the
 * image shows whatever the layout itself supplies.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbImageDTO;

public class  WbImageHolder extends YsRvBaseHolder<WbImageDTO> {


    @BindView(R2.id.iv_image)
    ImageView iv_image;

    public WbImageHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbImageDTO data) {

    }
}
