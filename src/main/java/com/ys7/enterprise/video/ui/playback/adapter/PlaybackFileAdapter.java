package com.ys7.enterprise.video.ui.playback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.playback.listener.OnFileItemClickListener;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of recordings under the playback picture (portrait) or beside it (landscape): a cover
 * and the start time each; the selected one is highlighted, a tap reports its index.
 */
public class PlaybackFileAdapter extends RecyclerView.Adapter<PlaybackFileAdapter.FileHolder> {

    private final Context context;
    private final boolean portrait;
    private final OnFileItemClickListener listener;
    private final List<CloudVideoBean> files = new ArrayList<>();
    private int selectedPosition = -1;

    public PlaybackFileAdapter(Context context, boolean portrait, OnFileItemClickListener listener) {
        this.context = context;
        this.portrait = portrait;
        this.listener = listener;
    }

    public void setFiles(List<CloudVideoBean> list) {
        files.clear();
        if (list != null) {
            files.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFilesAndSelect(List<CloudVideoBean> list, int position) {
        selectedPosition = position;
        setFiles(list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.ys_item_playback_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, final int position) {
        CloudVideoBean bean = files.get(position);
        holder.itemView.setSelected(position == selectedPosition);
        if (bean.recordFile != null && bean.recordFile.getStartTime() != null) {
            holder.tvTime.setText(EZDateFormat.format("HH:mm:ss", bean.recordFile.getStartTime()));
            Glide.with(context).load(bean.recordFile.getCoverPic()).into(holder.ivCover);
        } else {
            holder.tvTime.setText("");
            Glide.with(context).load((String) null).into(holder.ivCover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFileItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTime;

        FileHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
