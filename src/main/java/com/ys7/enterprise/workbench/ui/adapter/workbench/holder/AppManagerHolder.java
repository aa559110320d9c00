/*
 * Binds one app entry in a workbench list. setData shows the app's name, logo and close marker and
 * remembers the entry, and a tap on the whole row hands that remembered entry to the hosting
 * context. The context passed to the constructor must implement OnChildClickListener.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.OnChildClickListener;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.AppManagerDTO;

public class AppManagerHolder extends YsRvBaseHolder<AppManagerDTO> {

    @BindView(R2.id.ivAppLogo)
    ImageView ivAppLogo;
    @BindView(R2.id.tvAppName)
    TextView tvAppName;
    @BindView(R2.id.viewClose)
    View viewClose;

    /**
     * Set on each bind so that the click listener, created once in the constructor, reports the
     * entry currently shown. It stays null until the first bind.
     */
    AppDataBean appData;

    public AppManagerHolder(View itemView, Context context) {
        super(itemView,context);
        // The cast runs at click time, so a context that does not implement OnChildClickListener
        // fails with ClassCastException only when the row is tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ((OnChildClickListener)context).onChildClick(appData);
            }
        });
    }

    @Override
    public void setData(AppManagerDTO dto) {
        appData = dto.getData();
        tvAppName.setText(dto.getData().appName);
        // Glide shows the default logo while loading and on error. With no URL the default is set
        // directly, so a recycled view does not keep an earlier app's logo.
        if(!TextUtils.isEmpty(dto.getData().appLogo)){
            Glide.with(context).load(dto.getData().appLogo).apply(new RequestOptions().error(R.drawable.ys_workbench_app_default_logo).placeholder(R.drawable.ys_workbench_app_default_logo)).into(ivAppLogo);
        }else{
            ivAppLogo.setImageResource(R.drawable.ys_workbench_app_default_logo);
        }
        // Only an isOpenApp value of 1 hides the close marker; any other value, such as 0, shows
        // it.
        if(dto.getData().isOpenApp == 1){
            viewClose.setVisibility(View.GONE);
        }else{
            viewClose.setVisibility(View.VISIBLE);
        }
    }
}
