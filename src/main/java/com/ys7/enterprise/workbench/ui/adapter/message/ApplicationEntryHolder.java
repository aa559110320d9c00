/*
 * Sets up a fixed entry row that hides the org view and the manager block, shows a fixed subtitle
 * and forwards taps on the market block to the host. setData ignores its argument. The tap calls
 * onChildClick(null) on the holder's context, so that context has to implement
 * OnChildClickListener or the cast throws.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.workbench.R2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.workbench.ui.adapter.workbench.OnChildClickListener;

public class ApplicationEntryHolder extends YsRvBaseHolder {
    @BindView(R2.id.viewOrg)
    YsTextView viewOrg;
    @BindView(R2.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R2.id.llManager)
    LinearLayout llManager;
    @BindView(R2.id.llMarket)
    LinearLayout llMarket;

    public ApplicationEntryHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(Object data) {
        // These views are reset on every bind, so a reused holder shows the same state each time.
        viewOrg.setVisibility(View.GONE);
        tv_sub_title.setText("进入应用>");
        llManager.setVisibility(View.GONE);

        llMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                ((OnChildClickListener) context).onChildClick(null);
            }
        });
    }
}
