/*
 * Supplies the rows of the cloud recording list to a RecyclerView, picking a holder and layout
 * from each item's type. The list arrives whole through setItems, which redraws everything. File
 * rows are a third of the screen width at 16:9 and show a cover and a start time. Date rows have a
 * fixed height, hour rows show their label, and a-day rows take the tile size but show nothing.
 * Clicks on file rows reach the OnFileClickedListener given to the constructor.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.content.Context;
import android.util.DisplayMetrics;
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
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.util.List;

/**
 * 描述：云录像列表
 */
public class CloudVideoListAdapter extends RecyclerView.Adapter<YsRvBaseHolder<CloudVideoBean>> {
    /**
     * Package-visible so the file-row click listener can read items and listener. A null items
     * list counts as zero rows.
     */
    List<CloudVideoBean> items;
    OnFileClickedListener listener;
    private Context context;
    private LayoutInflater inflater;
    private RequestOptions requestOptions;
    private int itemWidth;
    private int itemHeight;
    private int dateHeight;

    public CloudVideoListAdapter(Context context, OnFileClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ys_default_cover_02);
        // For example, a screen 1080 pixels wide gives tiles of 360 by 202 pixels, since integer
        // division drops the remainder of 202.5.
        itemWidth = dm.widthPixels / 3;
        itemHeight = itemWidth * 9 / 16;
        dateHeight = ViewUtil.dp2px(context, 34.0F);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type, so it must be one of the four TYPE_
        // constants handled in onCreateViewHolder.
        return items.get(position).type;
    }

    public void setItems(List<CloudVideoBean> items) {
        this.items = items;
        // The list is held as given and the whole view is redrawn. Later changes to the same list
        // appear only after another notify.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder<CloudVideoBean> holder, int position) {
        // Only file holders record their position, which the click listener uses to fetch the
        // matching item.
        if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).position = position;
        }
        holder.setData(items.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder<CloudVideoBean> onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        switch (type) {
            case CloudVideoBean.TYPE_ADAY:
                return new AdayViewHolder(inflater.inflate(R.layout.ys_item_video_list_aday, viewGroup, false), context);
            case CloudVideoBean.TYPE_DATE:
                return new DateViewHolder(inflater.inflate(R.layout.ys_item_video_list_date, viewGroup, false), context);
            case CloudVideoBean.TYPE_TIMELINE:
                return new TimeLineViewHolder(inflater.inflate(R.layout.ys_item_video_list_timeline, viewGroup, false), context);
            case CloudVideoBean.TYPE_FILE:
                return new FileViewHolder(inflater.inflate(R.layout.ys_item_video_list_file, viewGroup, false), context);
            default:
        }
        return null;
    }


    class AdayViewHolder extends YsRvBaseHolder<CloudVideoBean> {

        public AdayViewHolder(View itemView, Context ctx) {
            super(itemView, ctx);
        }

        @Override
        public void setData(CloudVideoBean bean) {
            // Each bind overwrites the inflated layout's size with the file tile size. Nothing
            // from the bean is shown.
            itemView.getLayoutParams().width = itemWidth;
            itemView.getLayoutParams().height = itemHeight;
        }
    }


    class DateViewHolder extends YsRvBaseHolder<CloudVideoBean> {
        @BindView(R.id.tvDate)
        TextView tvDate;

        public DateViewHolder(View itemView, Context ctx) {
            super(itemView, ctx);
        }

        @Override
        public void setData(CloudVideoBean bean) {
            tvDate.setText(bean.dateLabel);
            // Each bind forces the row to the fixed date-row height of 34 dp.
            itemView.getLayoutParams().height = dateHeight;
        }
    }


    class TimeLineViewHolder extends YsRvBaseHolder<CloudVideoBean> {
        @BindView(R.id.tvTime)
        TextView tvTime;

        public TimeLineViewHolder(View itemView, Context ctx) {
            super(itemView, ctx);
        }

        @Override
        public void setData(CloudVideoBean bean) {
            tvTime.setText(bean.timeLabel);
        }
    }


    class FileViewHolder extends YsRvBaseHolder<CloudVideoBean> {
        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvTime)
        TextView tvTime;
        /**
         * Index of the bound item, set in onBindViewHolder just before setData.
         */
        int position;

        public FileViewHolder(View itemView, Context ctx) {
            super(itemView, ctx);
            // One listener is created per holder. It reads position only when clicked, so it
            // follows whatever item the holder was last bound to.
            itemView.setOnClickListener(new CloudVideoListAdapter$FileViewHolder$1(this, CloudVideoListAdapter.this));
        }

        @Override
        public void setData(CloudVideoBean bean) {
            itemView.getLayoutParams().width = itemWidth;
            itemView.getLayoutParams().height = itemHeight;
            // The whole bean is handed to Glide as the model, so a cover appears only if Glide has
            // a loader for CloudVideoBean. The placeholder shows until then.
            Glide.with(context).load(bean).apply(requestOptions).into(ivCover);
            tvTime.setText(EZDateFormat.format("HH:mm", bean.recordFile.getStartTime()));
        }
    }

    public interface OnFileClickedListener {
        void onFileClicked(CloudVideoBean bean);
    }

}
