package com.ys7.enterprise.video.ui.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud recording strip of the live view: one cover with its start time per recording, and a
 * last "view all" item that opens the whole list.
 */
public class CloudRecordFileAdapter extends RecyclerView.Adapter<CloudRecordFileAdapter.ViewHolder> {

    private final List<CloudVideoBean> items = new ArrayList<>();
    private final Context context;
    private final OnFileClickListener listener;
    private final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);

    public CloudRecordFileAdapter(Context context, OnFileClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void replaceItems(List<CloudVideoBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ys_live_player_cloud_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final boolean more = position == items.size();
        holder.viewAllTv.setVisibility(more ? View.VISIBLE : View.GONE);
        holder.timeTv.setVisibility(more ? View.GONE : View.VISIBLE);
        if (!more) {
            CloudVideoBean bean = items.get(position);
            if (bean.recordFile != null && bean.recordFile.getStartTime() != null) {
                holder.timeTv.setText(EZDateFormat.format("HH:mm", bean.recordFile.getStartTime()));
            } else {
                holder.timeTv.setText("");
            }
            Glide.with(context).load(bean).apply(requestOptions).into(holder.coverImage);
        } else {
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (more) {
                    listener.onMoreClick();
                } else {
                    listener.onFileClick(items.get(position));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView timeTv;
        final TextView viewAllTv;

        ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            timeTv = itemView.findViewById(R.id.time_tv);
            viewAllTv = itemView.findViewById(R.id.view_all_tv);
        }
    }

    public interface OnFileClickListener {
        void onFileClick(CloudVideoBean bean);

        void onMoreClick();
    }
}
