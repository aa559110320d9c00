/*
 * Shows a list of AppDataBean entries in a RecyclerView, one row per entry with a logo and a name,
 * and hands the tapped entry to a listener the caller supplies. The item count is cached from the
 * list in the constructor and in update. onCreateViewHolder inflates a row that the inner holder
 * binds through ButterKnife, and setData then fills the row from the bean and installs its click
 * handler.
 */
package com.ys7.enterprise.qrcode.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.qrcode.R;
import com.ys7.enterprise.qrcode.R2;

import java.util.List;

/**
 * 模块适配器
 */
public class BottomLotAppAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {


    private Context context;
    private LayoutInflater inflater;
    private List<AppDataBean> items;
    OnItemClickListener listener;
    /**
     * Cached size of items, 0 for a null list. Only the constructor and update refresh it, so
     * changing the list in place without calling update leaves getItemCount stale.
     */
    private int itemCount = 0;

    public BottomLotAppAdapter(Context context, List<AppDataBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        itemCount = items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Replaces the list reference and rebinds every row with notifyDataSetChanged. Passing null
     * empties the adapter.
     */
    public void update(List<AppDataBean> list) {
        items = list;
        itemCount = items == null ? 0 : items.size();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        // items.get throws if the list shrank after itemCount was cached, because position runs up
        // to itemCount - 1.
        holder.setData(items.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyItemHolder(
                inflater.inflate(R.layout.ys_qrcode_item_lot_app, parent, false), context);
    }


    /**
     * An inner, non-static class, so it reads the adapter's context and listener fields directly.
     */
    class CompanyItemHolder extends YsRvBaseHolder<AppDataBean> {

        @BindView(R2.id.iv_module_icon)
        ImageView ivModuleIcon;
        @BindView(R2.id.tv_module_name)
        TextView tvModuleName;
        @BindView(R2.id.ll_module)
        LinearLayout llModule;


        public CompanyItemHolder(View itemView, Context mContext) {
            super(itemView, mContext);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AppDataBean appDataBean) {
            // A null or empty logo URL skips Glide and shows the default logo at once. Otherwise
            // the same default image is the placeholder while loading and the image shown on a
            // load error.
            if (!TextUtils.isEmpty(appDataBean.appLogo)) {
                Glide.with(context).load(appDataBean.appLogo).apply(new RequestOptions().error(
                        R.drawable.ys_workbench_app_default_logo).placeholder(R.drawable.ys_workbench_app_default_logo)).into
                        (ivModuleIcon);
            } else {
                ivModuleIcon.setImageResource(R.drawable.ys_workbench_app_default_logo);
            }
            tvModuleName.setText(appDataBean.appName);
            // The handler is replaced on every bind, so a recycled row reports the bean it
            // currently shows. listener must be set before any tap, since it is called without a
            // null check.
            llModule.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    listener.onItemClick(appDataBean);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(AppDataBean appDataBean);
    }
}
