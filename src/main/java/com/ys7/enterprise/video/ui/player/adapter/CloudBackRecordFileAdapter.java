/*
 * Lists cloud recording files as rows with a cover image and a day label. replaceItems copies the
 * given beans into the adapter's own list and rebinds everything. onBindViewHolder records the
 * position on the holder before filling it, and a tap on a row reports the bean at that position
 * to OnFileClickListener. Covers are loaded through Glide with disk caching turned off and a
 * default cover as the placeholder.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.TimeUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;

import java.util.ArrayList;
import java.util.List;

public class CloudBackRecordFileAdapter extends RecyclerView.Adapter<CloudBackRecordFileAdapter.ViewHolder> {

    private List<CloudVideoBean> items;
    private RequestOptions requestOptions;
    private Context context;
    private LayoutInflater inflater;
    private OnFileClickListener listener;

    public CloudBackRecordFileAdapter(Context context, OnFileClickListener listener) {
        // items is never reassigned after this line, since replaceItems only clears and refills
        // it, and getItems returns this same list.
        this.items = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        requestOptions = new RequestOptions();
        // DiskCacheStrategy.NONE makes Glide fetch covers again instead of reading them from its
        // disk cache.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.placeholder(R.drawable.ys_default_cover_02);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void replaceItems(List<CloudVideoBean> items) {
        // Contents are copied into the adapter's list, so later changes to the caller's list do
        // not reach the adapter. A null argument throws from addAll after the list has already
        // been cleared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ys_live_player_cloud_item, parent, false);
        return new CloudBackRecordFileAdapter.ViewHolder(view);
    }

    public List<CloudVideoBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is saved so onClick can find the bean later; it reflects the holder's most
        // recent bind.
        holder.position = position;
        holder.setData(this.items.get(position));
    }

    class ViewHolder extends YsRvBaseHolder<CloudVideoBean> {
        @BindView(R.id.cloud_item_layout)
        RelativeLayout cloudItemLayout;
        @BindView(R.id.cover_image)
        ImageView coverImage;
        @BindView(R.id.today_review_fg)
        ImageView todayReviewFg;
        @BindView(R.id.today_review_iv)
        ImageView todayReviewIv;
        @BindView(R.id.today_review_tv)
        TextView todayReviewTv;
        @BindView(R.id.view_all_tv)
        TextView viewAllTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        int position;

        ViewHolder(View itemView) {
            super(itemView, CloudBackRecordFileAdapter.this.context);
        }

        @Override
        @SuppressLint("SuspiciousIndentation")
        public void setData(CloudVideoBean info) {
            EZCloudRecordFile item = info.recordFile;
            // The today-review views and the view-all label are hidden, and the time label is
            // shown, on every bind, so a recycled row starts from the same state.
            todayReviewFg.setVisibility(View.GONE);
            todayReviewIv.setVisibility(View.GONE);
            todayReviewTv.setVisibility(View.GONE);
            viewAllTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);

            if (item != null) {
                // The label is filled only when a start time exists, and cleared otherwise.
                if (null != item.getStartTime()) {
                    timeTv.setText(TimeUtil.getDayLabel(context, item.getStartTime().getTimeInMillis()));
                } else {
                    timeTv.setText("");
                }

                coverImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(info).apply(requestOptions).into(coverImage);
            } else {
                // Without a record file, any pending Glide load for this view is cleared first, so
                // a late result cannot overwrite the default cover set next.
                Glide.with(context).clear(coverImage);
                coverImage.setImageResource(R.drawable.ys_default_cover_02);
                timeTv.setText("");
            }
        }

        @OnClick({R.id.cloud_item_layout})
        public void onClick(View clickView) {
            if (listener == null) {
                return;
            }
            int id = clickView.getId();
            if (id == R.id.cloud_item_layout) {
                // With an empty list, a fresh CloudVideoBean is reported instead of reading items
                // at the saved position.
                if (items.size() > 0) {
                    listener.onFileClick(items.get(position));
                } else {
                    listener.onFileClick(new CloudVideoBean());
                }
            }
        }
    }

    public interface OnFileClickListener {
        void onFileClick(CloudVideoBean item);

        void onMoreClick();
    }
}
