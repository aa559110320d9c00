/*
 * RecyclerView adapter that shows a list of devices with a name, a cover image and a status line.
 * setDevices stores the list and its size and redraws everything; each row's holder keeps the
 * bound device for its click listener. A device with service status 0 that is not an NVR gets a
 * fixed cover and a status text; every other device gets its model image loaded by Glide and an
 * empty status.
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

import java.util.List;

/**
 * Device rows with a not-activated state. Tapping a row opens NVR settings for an NVR and device
 * settings for any other device.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {
    private LayoutInflater inflater;
    private Context context;

    private List<DeviceInfoBean> devices;
    /**
     * Cached size of devices, so getItemCount never touches a null list; it starts at 0 until
     * setDevices is called.
     */
    private int itemCount = 0;

    private String keyword;

    public DeviceListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; a null list shows an empty adapter rather
     * than failing.
     */
    public void setDevices(List<DeviceInfoBean> devices,String keyword) {
        this.keyword = keyword;
        this.devices = devices;
        this.itemCount = devices == null ? 0 : devices.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        // Relies on itemCount matching the stored list, which holds as long as the list passed to
        // setDevices is not changed afterwards.
        holder.setData(devices.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same item layout, since viewType is not used.
        return new ItemHolder(inflater.inflate(R.layout.ys_item_device, parent, false), context);
    }

    class ItemHolder extends YsRvBaseHolder<DeviceInfoBean> {

        @BindView(R.id.ivDeviceCover)
        ImageView ivDeviceCover;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.tvDeviceStatus)
        TextView tvDeviceStatus;

        DeviceInfoBean device;

        public ItemHolder(View itemView, Context context) {
            super(itemView, context);
            // One listener per holder, created once; it reads the holder's current device on every
            // click.
            itemView.setOnClickListener(new DeviceListAdapter$ItemHolder$1(this, DeviceListAdapter.this));
        }

        @Override
        public void setData(DeviceInfoBean bean) {
            // Stored before the views are filled so the row's click listener uses this device.
            this.device = bean;
            tvDeviceName.setText(bean.deviceName);
            // Both fields must be 0: for example serviceStatus 0 with isNvr 1 takes the image
            // branch, as does serviceStatus 1 with isNvr 0.
            if (bean.serviceStatus==0&&bean.isNvr==0){
                ivDeviceCover.setImageResource(R.drawable.ys_bg_camera_item);
                tvDeviceStatus.setText("未激活");
            }else {
                // The application context ties the image load to the application rather than to
                // the screen; a failed load shows the default drawable and the load in progress
                // shows the camera drawable.
                Glide.with(context.getApplicationContext())
                        .load(EzvizUtil.getDeviceImage(bean.model))
                        .apply(RequestOptions
                                .placeholderOf(R.drawable.ys_bg_camera_item)
                                .error(R.drawable.ys_bg_camera_item_default))
                        .into(ivDeviceCover);
                // Clearing matters because holders are reused: a row that earlier showed the
                // not-activated text would otherwise keep it.
                tvDeviceStatus.setText("");
            }
        }
    }
}
