/*
 * Binds the manager layout, the market layout and a view field from the row layout, but sets no
 * content or click handlers on them. setData ignores its argument, so this raw-typed holder
 * accepts any data object.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.R2;

public class WbMarketHolder extends YsRvBaseHolder  {


    @BindView(R2.id.llManager)
    LinearLayout llManager;
    @BindView(R2.id.llMarket)
    LinearLayout llMarket;
    @BindView(R2.id.viewHolder)
    View viewHolder;


    public WbMarketHolder(View itemView, Context context) {
        super(itemView, context);


    }

    @Override
    public void setData(Object data) {

    }



}
