package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of an NVR as a grid of covers with names; a tap opens the channel's settings.
 */
public class CameraListAdapter extends RecyclerView.Adapter<CameraListAdapter.CameraHolder> {

    private final Context context;
    private final List<DeviceBean> cameras = new ArrayList<>();

    public CameraListAdapter(Context context) {
        this.context = context;
    }

    public void update(List<DeviceBean> beans) {
        cameras.clear();
        if (beans != null) {
            cameras.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CameraHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CameraHolder(LayoutInflater.from(context).inflate(R.layout.ys_item_camera, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CameraHolder holder, int position) {
        final DeviceBean camera = cameras.get(position);
        holder.tvName.setText(camera.channelName);
        Glide.with(context).load(camera.coverUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.ys_default_cover_01).error(R.drawable.ys_default_cover_01))
                .into(holder.ivCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/CameraSettingActivity")
                        .withString("DEVICE_SERIAL", camera.deviceSerial)
                        .withInt("CAMERA_NO", camera.channelNo)
                        .withParcelable("CAMERA_BEAN", camera).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cameras.size();
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;

        CameraHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
