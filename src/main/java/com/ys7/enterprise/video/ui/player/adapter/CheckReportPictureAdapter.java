/*
 * Shows a grid of check-report thumbnails plus a capture entry in a RecyclerView. update swaps in
 * the list and triggers a full rebind, and each bean's getItemType picks the holder: type 1 gives
 * a capture cell whose layout depends on the portrait flag, and any other type gives a picture
 * cell. Every cell is sized to the same square computed once in the constructor. Taps on the
 * capture cell, a picture or its delete icon are forwarded to the CheckReportItemClickListener,
 * with the bound bean for picture taps.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.model.CheckReportPictureBean;
import com.ys7.enterprise.monitor.R;

import java.util.List;

public class CheckReportPictureAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {

    private LayoutInflater inflater;
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private List<CheckReportPictureBean> pictures;
    private CheckReportItemClickListener listener;
    private RequestOptions requestOptions;

    public static final int THUMB_SIZE = 78;
    /**
     * Read when a capture holder is created, so setPortrait affects only capture cells inflated
     * afterwards; holders that already exist keep their layout.
     */
    private boolean portrait=true;
    public CheckReportPictureAdapter(Context context, CheckReportItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Four cells share the screen width minus 30 dp, capped at THUMB_SIZE dp. For example,
        // with a 1080 px screen and dp2px giving 90 for 30 and 234 for 78, (1080 - 90) / 4 = 247
        // after integer division. That exceeds 234, so 234 is used.
        this.itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - ViewUtil.dp2px(context, 30)) / 4;
        if (this.itemWidth > ViewUtil.dp2px(context, THUMB_SIZE)) {
            this.itemWidth = ViewUtil.dp2px(context, THUMB_SIZE);
        }
        // Cells are square: the height copies the final, possibly capped, width.
        itemHeight = itemWidth;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.ys_default_cover_02);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first update, reports zero items, so getItemViewType and
        // onBindViewHolder are never reached with it.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public int getItemViewType(int position) {
        return pictures.get(position).getItemType();
    }


    public void update(List<CheckReportPictureBean> pictures) {
        this.pictures = pictures;
        // The list is kept by reference, so changes the caller makes to it later appear on the
        // next bind; notifyDataSetChanged rebinds every visible cell.
        notifyDataSetChanged();
    }

    public void setPortrait(boolean portrait) {
        this.portrait=portrait;
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        if(holder instanceof ViewHolder){
            // Only picture cells receive the bean; capture cells get null because their setData
            // only resizes the item.
            holder.setData(pictures.get(position));
        }else{
            holder.setData(null);
        }

    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the capture entry
        if (viewType == 1) {
            if(portrait) {
                return new CaptureViewHolder(inflater.inflate(R.layout.ys_check_report_capture_item, parent, false), context);
            }else{
                return new CaptureLandViewHolder(inflater.inflate(R.layout.ys_check_report_capture_land_item, parent, false), context);
            }
        }
        // Every view type other than 1 falls through to a picture cell.
        return new ViewHolder(inflater.inflate(R.layout.ys_check_report_pic_item,parent,false),context);
    }

    public class CaptureLandViewHolder extends YsRvBaseHolder{
        @BindView(R.id.fl_root)
        FrameLayout fl_root;

        public CaptureLandViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @OnClick(R.id.fl_root)
        public void onClick() {
            if (listener != null) {
                listener.onCaptureClick();
            }
        }

        @Override
        public void setData(Object data) {
            // Layout params are set again on each bind, so recycled cells keep the shared square
            // size.
            itemView.getLayoutParams().height = itemHeight;
            itemView.getLayoutParams().width = itemWidth;
        }
    }

    public class CaptureViewHolder extends YsRvBaseHolder{
        @BindView(R.id.fl_root)
        FrameLayout fl_root;

        public CaptureViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @OnClick(R.id.fl_root)
        public void onClick() {
            if (listener != null) {
                listener.onCaptureClick();
            }
        }

        @Override
        public void setData(Object data) {
            itemView.getLayoutParams().height = itemHeight;
            itemView.getLayoutParams().width = itemWidth;
            if (portrait) {
            } else {
            }
        }
    }

    public class ViewHolder extends YsRvBaseHolder<CheckReportPictureBean>{


        @BindView(R.id.iv_picture)
        ImageView iv_picture;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        private CheckReportPictureBean picture;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(CheckReportPictureBean data) {
            // The bean is kept so later clicks report the item this holder was last bound to.
            this.picture = data;
            itemView.getLayoutParams().height = itemHeight;
            itemView.getLayoutParams().width = itemWidth;
            // Glide shows the placeholder from the constructor until the image at getPicUrl
            // arrives.
            Glide.with(context).load(data.getPicUrl()).apply(requestOptions).into(iv_picture);
        }

        @OnClick({R.id.iv_picture,R.id.iv_delete})
        public void onClick(View view) {
            if(listener!=null){
                int id = view.getId();
                // Both views share this handler, and the view id decides whether the picture is
                // opened or deleted.
                if (id == R.id.iv_picture) {
                    listener.onPictureClick(picture);
                } else if (id == R.id.iv_delete) {
                    listener.onDeleteClick(picture);
                }
            }
        }
    }

    public interface CheckReportItemClickListener {
        void onPictureClick(CheckReportPictureBean picture);
        void onDeleteClick(CheckReportPictureBean picture);
        void onCaptureClick();
    }
}
