package com.ys7.enterprise.linking.ui.adapter.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.linking.R;

/** Shows the device types of one ParentDTO side by side; a tap hands the type to the dto's listener. */
public class ParentHolder extends YsRvBaseHolder<ParentDTO> {
    private final LinearLayout llItems;

    public ParentHolder(View itemView, Context context) {
        super(itemView, context);
        llItems = itemView.findViewById(R.id.llItems);
    }

    @Override
    public void setData(ParentDTO data) {
        llItems.removeAllViews();
        // a quarter of the row each, as the workbench's rows of four
        llItems.setWeightSum(4);
        for (CategoryBean bean : data.getData()) {
            View item = LayoutInflater.from(context).inflate(R.layout.ys_item_d_child, llItems, false);
            ((TextView) item.findViewById(R.id.tvName)).setText(bean.name);
            ImageView ivIcon = item.findViewById(R.id.ivIcon);
            if (bean.picUrl != null) {
                Glide.with(context).load(bean.picUrl).into(ivIcon);
            }
            item.setOnClickListener(v -> {
                if (data.listener != null) {
                    data.listener.onSelect(bean);
                }
            });
            llItems.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
