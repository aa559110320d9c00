/*
 * Shows the local image paths chosen for a check report as fixed-size thumbnails, each with a
 * delete icon. update stores the paths, recomputes whether deletion is allowed and rebinds all
 * cells. Each holder loads its path with Glide and reports picture or delete taps, with that path,
 * to the CheckReportItemClickListener.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.monitor.R;

import java.util.List;

public class CheckReportPictureCommitAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private List<String> paths;
    private CheckReportItemClickListener listener;
    private RequestOptions requestOptions;

    public static final int THUMB_SIZE = 60;
    /**
     * Shared by every holder and read at bind time: it becomes false when the list has one path or
     * none, so the delete icon is hidden in that case.
     */
    private boolean deletable = true;

    public CheckReportPictureCommitAdapter(Context context, CheckReportItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Example: on a 720 px wide screen where dp2px gives 60 for 30 and 180 for 60, (720 - 60)
        // / 4 = 165, which is below the 180 cap, so cells are 165 px square.
        this.itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - ViewUtil.dp2px(context, 30)) / 4;
        if (this.itemWidth > ViewUtil.dp2px(context, THUMB_SIZE)) {
            this.itemWidth = ViewUtil.dp2px(context, THUMB_SIZE);
        }
        itemHeight = itemWidth;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ys_default_cover_02);
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    public void update(List<String> paths) {
        this.paths = paths;
        // paths must be non-null because its size is read right after it is stored. One path gives
        // deletable false; two or more give true.
        if (paths.size() <= 1) {
            deletable = false;
        } else {
            deletable=true;
        }
        // A full rebind is needed because deletable affects every cell, not only the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        holder.setData(paths.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.ys_check_report_pic_item, parent, false), context);
    }

    public class ViewHolder extends YsRvBaseHolder<String> {
        @BindView(R.id.iv_picture)
        ImageView iv_picture;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        private String path;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(String data) {
            this.path = data;
            itemView.getLayoutParams().height = itemHeight;
            itemView.getLayoutParams().width = itemWidth;
            Glide.with(context).load(data).apply(requestOptions).into(iv_picture);
            // Visibility is set in both branches so a recycled cell never keeps the state from its
            // previous bind.
            if(deletable){
                iv_delete.setVisibility(View.VISIBLE);
            }else{
                iv_delete.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.iv_picture, R.id.iv_delete})
        public void onClick(View view) {
            if (listener != null) {
                int id = view.getId();
                if (id == R.id.iv_picture) {
                    listener.onPictureClick(path);
                } else if (id == R.id.iv_delete) {
                    listener.onDeleteClick(path);
                }
            }
        }
    }

    public interface CheckReportItemClickListener {
        void onPictureClick(String path);

        void onDeleteClick(String path);

    }
}
