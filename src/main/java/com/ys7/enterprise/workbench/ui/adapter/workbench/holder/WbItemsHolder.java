/*
 * Fills one workbench row with app tiles. setData clears the container, then handles each
 * WbItemsBean in turn: it inflates a child view, sets its name and logo, attaches a
 * WbItemsClickListener carrying this holder and the bean, sizes the view to a square one quarter
 * of the screen wide, and appends it. Views are rebuilt on every bind, so nothing from an earlier
 * bind remains.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbItemsBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbItemsDTO;

import java.util.List;

public class WbItemsHolder extends YsRvBaseHolder<WbItemsDTO> {

    @BindView(R2.id.ll_container)
    LinearLayout ll_container;

    public WbItemsHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbItemsDTO data) {
        // Clearing first stops rebinds from stacking on top of tiles from earlier data. A null
        // list leaves the row empty.
        ll_container.removeAllViews();
        List<WbItemsBean> moduleList = data.getData();
        if (null != moduleList) {
            LayoutInflater inflater = LayoutInflater.from(WbItemsHolder.this.context);
            for (int j = 0; j < moduleList.size(); j++) {
                WbItemsBean bean = moduleList.get(j);
                // attachToRoot is false so the tile can receive its own layout params before
                // addView adds it, exactly once.
                View view = inflater.inflate(R.layout.ys_workbench_wb_item_items_child,
                        WbItemsHolder.this.ll_container, false);
                ImageView iv_icon = view.findViewById(R.id.iv_module_icon);
                TextView tv_name = view.findViewById(R.id.tv_module_name);
                // The bean's own name takes priority. Only when that name is null or empty does
                // the tile fall back to appInfo.appName. The tag always matches the visible name.
                // getAppInfo() must be non-null for every bean, because the logo check below reads
                // it in all cases.
                if (!TextUtils.isEmpty(bean.getName())) {
                    view.setTag(bean.getName());
                    tv_name.setText(bean.getName());
                } else {
                    view.setTag(bean.getAppInfo().appName);
                    tv_name.setText(bean.getAppInfo().appName);
                }
                view.setOnClickListener(new WbItemsClickListener(this, bean));
                if (!TextUtils.isEmpty(bean.getAppInfo().appLogo)) {
                    // Glide loads the logo center-cropped with 10 dp rounded corners and shows the
                    // default logo while loading and on error. An empty logo URL skips Glide and
                    // sets the default image directly.
                    Glide.with(context)
                            .load(bean.getAppInfo().appLogo)
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(ViewUtil.dp2px(context, 10)))
                                    .error(com.ys7.enterprise.workbench.R.drawable.ys_workbench_app_default_logo)
                                    .placeholder(com.ys7.enterprise.workbench.R.drawable.ys_workbench_app_default_logo))
                            .into(iv_icon);
                } else {
                    iv_icon.setImageResource(com.ys7.enterprise.workbench.R.drawable.ys_workbench_app_default_logo);
                }
                // The width uses integer division of the screen width by 4 and is recomputed for
                // each tile. On a 1080 px screen, each tile is 270 × 270 px.
                int width = AndroidUtil.getScreenWidth(WbItemsHolder.this.context) / 4;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(layoutParams);
                WbItemsHolder.this.ll_container.addView(view);
            }
        }
    }
}
