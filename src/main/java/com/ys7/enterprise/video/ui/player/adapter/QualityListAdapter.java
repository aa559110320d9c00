package com.ys7.enterprise.video.ui.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.ys7.enterprise.monitor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream qualities of a channel in the quality popup; the current level is shown selected.
 */
public class QualityListAdapter extends RecyclerView.Adapter<QualityListAdapter.ViewHolder> {

    private final Context context;
    private final List<EZVideoQualityInfo> items = new ArrayList<>();
    private final EZConstants.EZVideoLevel currentLevel;
    private final OnQualitySelectListener listener;

    public QualityListAdapter(Context context, List<EZVideoQualityInfo> items, EZConstants.EZVideoLevel currentLevel,
                              OnQualitySelectListener listener) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
        this.currentLevel = currentLevel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ys_item_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EZVideoQualityInfo info = items.get(position);
        holder.tvQuality.setText(info.getVideoQualityName());
        holder.tvQuality.setSelected(currentLevel != null && currentLevel.getVideoLevel() == info.getVideoLevel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQualitySelected(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvQuality;

        ViewHolder(View itemView) {
            super(itemView);
            tvQuality = itemView.findViewById(R.id.tvQuality);
        }
    }

    public interface OnQualitySelectListener {
        void onQualitySelected(EZVideoQualityInfo info);
    }
}
