/*
 * RecyclerView adapter that shows one device name per row from its own copy of a RobotDeviceInfo
 * list. Each bind attaches a fresh ItemClickListener carrying that row's info. That listener reads
 * the adapter's onItemClickListener only when clicked, so setOnItemClickListener works whether it
 * is called before or after binding.
 */
package com.videogo.sweepingrobot.saas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.saas.net.RobotDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoboSelectAdapter extends RecyclerView.Adapter<RoboSelectAdapter.RoboSelectHolder> {
    private List<RobotDeviceInfo> mRobotDeviceInfos = new ArrayList<>();

    /**
     * Package-private so ItemClickListener can read it; when it is null, row clicks are ignored.
     */
    onItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return mRobotDeviceInfos.size();
    }

    public void setOnItemClickListener(RoboSelectAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRobotDeviceInfos(List<RobotDeviceInfo> list) {
        // Copies the caller's list instead of keeping it, so later edits to that list are not
        // shown; a null list throws in addAll.
        mRobotDeviceInfos.clear();
        mRobotDeviceInfos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RoboSelectHolder holder, int position) {
        RobotDeviceInfo info = mRobotDeviceInfos.get(position);
        holder.nameTv.setText(info.getDeviceName());
        // Replaces any listener left on a recycled view, so the click reports this position's
        // info.
        holder.itemView.setOnClickListener(new ItemClickListener(this, info));
    }

    @NonNull
    @Override
    public RoboSelectHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.robo_select_item, parent, false);
        return new RoboSelectHolder(v);
    }

    public class RoboSelectHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public RoboSelectHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.deviceNameTv);
        }
    }

    public interface onItemClickListener {
        void onClick(RobotDeviceInfo robotDeviceInfo);
    }
}
