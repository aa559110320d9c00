/*
 * Lays out a list of device types as tiles in one container. Each bind clears the container,
 * inflates one tile per DeviceType, loads its image and name, and sizes it to a quarter of the
 * padded screen width. Tile taps are forwarded to the DTO's device click listener.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.http.response.workbench.DeviceType;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.ParentDTO;

public class ParentHolder extends YsRvBaseHolder<ParentDTO> {
    @BindView(R2.id.ll_container)
    LinearLayout ll_container;

    public ParentHolder(View itemView,Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(ParentDTO dto) {
        // The holder is reused across binds, so old tiles are removed first; without this, tiles
        // from earlier binds would pile up.
        ll_container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);

        int padding = ViewUtil.dp2px(context,12.0f);
        ll_container.setPadding(padding,0,padding,0);

        // Four items per row across the padded screen width
        int childWidth = (AndroidUtil.getScreenWidth(context) - padding*2)/4;
        // Example: on a 1080 px wide screen at density 3, padding is 36 px, childWidth is (1080 -
        // 72) / 4 = 252 px and vertical is 30 px, giving a 222 px square icon. Integer division
        // drops any remainder.
        int vertical = ViewUtil.dp2px(context,10.0f);

        for(int i=0;i<dto.getData().size();i++) {
            final DeviceType type = dto.getData().get(i);
            View item = inflater.inflate(R.layout.ys_item_d_child, ll_container,false);

            ImageView icon = item.findViewById(R.id.ivIcon);
            TextView tvName = item.findViewById(R.id.tvName);

            Glide.with(context).load(type.imageUrl).apply(RequestOptions.errorOf(R.drawable.results_pic_default)).into(icon);
            tvName.setText(type.name);

            // The listener is fetched from the DTO at tap time, so the DTO must hold a non-null
            // device click listener by then. type is captured per tile, so each tap reports its
            // own entry.
            item.findViewById(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    dto.getOnDeviceClickListener().onDeviceClick(type);
                }
            });

            // The cast assumes ivIcon's parent in ys_item_d_child is a LinearLayout. The icon
            // becomes a square shrunk by vertical so it fits inside the tile.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
            params.width = childWidth-vertical;
            params.height = childWidth-vertical;
            params.gravity = Gravity.CENTER;

            // Each tile gets a fixed width of childWidth and wrap-content height, plus vertical
            // padding above and below.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(childWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER;
            item.setLayoutParams(params2);
            item.setPadding(0,vertical,0,vertical);
            ll_container.addView(item);
        }
    }
}
