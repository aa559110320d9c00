/*
 * RecyclerView adapter for device search results that highlights the search keyword inside each
 * device name. setDevices stores the results together with the keyword and redraws every row. Each
 * holder keeps its bound device for the click listener and loads the model image with Glide.
 */
package com.ys7.enterprise.linking.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.util.KeyWordUtil;

import java.util.List;

public class DeviceListSearchAdapter extends RecyclerView.Adapter<DeviceListSearchAdapter.ItemHolder> {
    private LayoutInflater inflater;
    private Context context;

    private List<DeviceInfoBean> devices;
    /**
     * Cached list size, so getItemCount is safe before any setDevices call and when a null list
     * was passed.
     */
    private int itemCount = 0;

    private String keyword;

    public DeviceListSearchAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The keyword is stored with the list, so every row bound after this call highlights the new
     * keyword.
     */
    public void setDevices(List<DeviceInfoBean> devices,String keyword) {
        this.devices = devices;
        this.keyword = keyword;
        this.itemCount = devices == null ? 0 : devices.size();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item layout with the plain device list; only the name and cover views are
        // used here.
        return new ItemHolder(inflater.inflate(R.layout.ys_item_device, parent, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Assumes the stored list still has itemCount entries, which holds unless the caller
        // changes it after setDevices.
        holder.setData(devices.get(position));
    }

    class ItemHolder extends YsRvBaseHolder<DeviceInfoBean> {

        @BindView(R.id.ivDeviceCover)
        ImageView ivDeviceCover;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        /**
         * Set on every bind and read by the click listener.
         */
        DeviceInfoBean device;

        public ItemHolder(View itemView, Context context) {
            super(itemView, context);
            // Created once per holder; it reads device each time it is clicked.
            itemView.setOnClickListener(new DeviceListSearchAdapter$ItemHolder$1(this, DeviceListSearchAdapter.this));
        }

        @Override
        public void setData(DeviceInfoBean bean) {
            this.device = bean;
            // Colours the parts of the name that match the current keyword with the ys_c1 colour.
            tvDeviceName.setText(KeyWordUtil.highlight(context.getResources().getColor(R.color.ys_c1),bean.deviceName,DeviceListSearchAdapter.this.keyword));
            // The image load is tied to the context given at construction, with a camera drawable
            // while loading and a default drawable on error.
            Glide.with(context)
                    .load(EzvizUtil.getDeviceImage(bean.model))
                    .apply(RequestOptions
                            .placeholderOf(R.drawable.ys_bg_camera_item)
                            .error(R.drawable.ys_bg_camera_item_default))
                    .into(ivDeviceCover);
        }

    }
}
