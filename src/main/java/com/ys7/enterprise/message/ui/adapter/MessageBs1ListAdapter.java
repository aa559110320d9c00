/*
 * Feeds a RecyclerView with a flat list of beans that mix separators, date headers and alarm
 * messages, telling them apart by which bean fields are set. Alarm rows show a cover, title, time,
 * channel and tags, and in select mode also a checkbox. A tap either toggles selection or marks
 * the message read and then tells the listener. Selection changes go through refreshSelection,
 * which reports the selected count before redrawing. Marking as read updates the bean locally
 * first and then posts a batch-read request.
 */
package com.ys7.enterprise.message.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;
import com.ys7.enterprise.message.ui.listener.OnMessageStatusChangedListener;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageBs1ListAdapter extends RecyclerView.Adapter<RvBaseHolder<MessageBs1DateBean>> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * other than date or alarm falls through to the separator layout.
     */
    private static final int TYPE_DATE = 1;
    private static final int TYPE_ALARM = 2;
    private static final int TYPE_SEPARATE = 3;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both option sets use the same placeholder and error drawable. The encrypted set is used when
     * the bean itself is handed to Glide as the load model.
     */
    private RequestOptions coverOptions;
    private RequestOptions encryptedCoverOptions;
    /**
     * Weekday labels are indexed by Calendar.DAY_OF_WEEK minus one, so the array must start with
     * Sunday and hold at least seven entries.
     */
    private String[] weekdays = null;
    private List<MessageBs1DateBean> items;
    private OnMessageStatusChangedListener statusListener;
    /**
     * When true, alarm rows show the checkbox and a tap on the row toggles selection instead of
     * opening the message.
     */
    private boolean selectMode = false;
    /**
     * Top margin in pixels (8dp converted at construction), given to the source row when an alarm
     * has no tags.
     */
    private int tagTopMargin = 0;

    public MessageBs1ListAdapter(Context context, OnMessageStatusChangedListener statusListener) {
        this.statusListener = statusListener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        coverOptions = new RequestOptions();
        coverOptions.placeholder(R.drawable.ys_default_cover_01);
        coverOptions.error(R.drawable.ys_default_cover_01);

        encryptedCoverOptions = new RequestOptions();
        encryptedCoverOptions.placeholder(R.drawable.ys_default_cover_01);
        encryptedCoverOptions.error(R.drawable.ys_default_cover_01);
        weekdays = context.getResources().getStringArray(R.array.ys_weekdays_xq);
        tagTopMargin = ViewUtil.dp2px(context, 8.0F);
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with messageBean null and dateMillis 0 the row is a separator. With messageBean
        // null and any other dateMillis it is a date header. Any bean carrying a message is an
        // alarm row, whatever its date.
        MessageBs1DateBean dateBean = items.get(position);
        if (dateBean.messageBean == null && dateBean.dateMillis == 0) {
            return TYPE_SEPARATE;
        } else if (dateBean.messageBean == null) {
            return TYPE_DATE;
        } else {
            return TYPE_ALARM;
        }
    }

    @NonNull
    @Override
    public RvBaseHolder<MessageBs1DateBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvBaseHolder holder;
        if (viewType == TYPE_DATE) {
            holder = new DateItemViewHolder(inflater.inflate(R.layout.ys_item_message_date_bs1, parent, false), context);
        } else if (viewType == TYPE_ALARM) {
            holder = new AlarmItemViewHolder(inflater.inflate(R.layout.ys_item_message_alarm_bs1, parent, false), context);
        } else {
            holder = new SeparateViewHolder(inflater.inflate(R.layout.ys_item_message_separate_bs1, parent, false), context);
        }
        return holder;
    }

    /**
     * The caller's list is kept as is, not copied. The full refresh also reports the selected
     * count for the new list.
     */
    public void setItems(List<MessageBs1DateBean> items, boolean selectMode) {
        this.items = items;
        this.selectMode = selectMode;
        refreshSelection(null);
    }

    /**
     * Reports the number of selected messages in select mode, then refreshes either
     * the whole list (position null) or the single given item.
     */
    private void refreshSelection(Integer position) {
        // Only rows with a message are counted, so a selected flag on a date or separator bean
        // never adds to the total. With select mode on and a listener set, items must not be null
        // here.
        if (statusListener != null && selectMode) {
            int count = 0;
            for (MessageBs1DateBean item : items) {
                if (item.selected && item.messageBean != null) {
                    count++;
                }
            }
            statusListener.onSelectedCountChanged(count);
        }
        if (position == null) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseHolder<MessageBs1DateBean> holder, int position) {
        // Alarm holders keep their adapter position because their click and context-menu handlers
        // index items by it and report it.
        if (holder instanceof AlarmItemViewHolder) {
            ((AlarmItemViewHolder) holder).position = position;
        }
        holder.setData(items.get(position));
    }

    class DateItemViewHolder extends RvBaseHolder<MessageBs1DateBean> {
        @BindView(R2.id.tvMessageTime)
        TextView tvMessageTime;
        @BindView(R2.id.tvMessageTimeWeekday)
        TextView tvMessageTimeWeekday;

        private DateItemViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(MessageBs1DateBean data) {
            Calendar messageCalendar = Calendar.getInstance();
            messageCalendar.setTimeInMillis(data.dateMillis);
            Calendar today = Calendar.getInstance();
            // The weekday text is cleared for today because holders are recycled and would
            // otherwise keep the weekday of an earlier row.
            if (DateTimeUtil.isSameDay(messageCalendar, today)) {
                tvMessageTime.setText(R.string.ys_message_today_tip);
                tvMessageTimeWeekday.setText("");
            } else {
                tvMessageTime.setText(DateTimeUtil.formatMillis(data.dateMillis, "M月d日"));
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, a Wednesday gives
                // 4, which reads weekdays[3].
                tvMessageTimeWeekday.setText("(" + weekdays[messageCalendar.get(Calendar.DAY_OF_WEEK) - 1 ] + ")");
            }
        }
    }

    class AlarmItemViewHolder extends RvBaseHolder<MessageBs1DateBean> {
        @BindView(R2.id.ivMessageCheckBox)
        YsTextView ivMessageCheckBox;
        @BindView(R2.id.ivMessageCover)
        ImageView ivMessageCover;
        @BindView(R2.id.ivDot)
        ImageView ivDot;
        @BindView(R2.id.tvMessageType)
        TextView tvMessageType;
        @BindView(R2.id.tvMessageTime)
        TextView tvMessageTime;
        @BindView(R2.id.tvMessageFrom)
        TextView tvMessageFrom;
        @BindView(R2.id.llRoot)
        View root;
        @BindView(R2.id.ll_tag_detail)
        View ll_tag_detail;
        @BindView(R2.id.message_tag_tip)
        TextView message_tag_tip;
        @BindView(R2.id.ll_message_from)
        View ll_message_from;

        /**
         * Set by onBindViewHolder before setData. It is used as the items index in onClick and as
         * the context-menu group id.
         */
        int position;

        private AlarmItemViewHolder(View itemView, Context context) {
            super(itemView, context);
            // The menu group id carries the row's position, so whatever handles the chosen item
            // can tell which message it was for. Item id 1 is delete and 2 is more.
            root.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(position, 1, 0, R.string.ys_delete_txt);
                    menu.add(position, 2, 0, R.string.ys_more_txt);
                }
            });
        }

        @Override
        public void setData(MessageBs1DateBean data) {
            // The checkbox view holds the selected state, and onClick later reads it back to
            // compute the toggled value.
            ivMessageCheckBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            ivMessageCheckBox.setSelected(data.selected);
            if(data.selected){
                ivMessageCheckBox.setFontRes(this.context.getResources().getString(R.string.ys_icon_cbx_sel), true);
            }else{
                ivMessageCheckBox.setFontRes(this.context.getResources().getString(R.string.ys_icon_cbx_nor), false);
            }
            // Encrypted messages pass the whole bean to Glide as the model instead of a URL, so
            // loading them depends on whatever handles that bean type.
            if(data.isEncrypted()){
                Glide.with(context).load(data).apply(encryptedCoverOptions).into(ivMessageCover);
            }else{
                // The listener only logs the failing URL. Returning false in both callbacks lets
                // Glide go on to show the error drawable or the loaded image as usual.
                Glide.with(context).load(data.messageBean.getPicUrl()).apply(coverOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        String picUrl = data.messageBean.getPicUrl();

                        LG.e("加载失败URl======="+picUrl);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(ivMessageCover);
            }
            tvMessageType.setText(data.messageBean.getMsgTitle());
            tvMessageTime.setText(DateTimeUtil.formatMillis(data.messageBean.getAlarmTime(), "HH:mm:ss"));
            tvMessageFrom.setText(data.messageBean.getChannelName());
            // Null or empty tags hide the tag row. The text and margin are reset on every bind
            // because recycled holders keep the previous row's state.
            if (data.messageBean.getTags()== null || data.messageBean.getTags().isEmpty()){
                ll_tag_detail.setVisibility(View.GONE);
                message_tag_tip.setText("");
                // This cast requires ll_message_from's parent to be a RelativeLayout. With no tag
                // row shown, the source row takes the 8dp gap itself.
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ll_message_from.getLayoutParams();
                layoutParams.topMargin=tagTopMargin;
                ll_message_from.setLayoutParams(layoutParams);

            } else {
                ll_tag_detail.setVisibility(View.VISIBLE);
                // Each tag is followed by one space, so tags a and b become "a b " before being
                // put into the tag string resource.
                StringBuilder stringBuilder=new StringBuilder();
                for (String tag:data.messageBean.getTags()){
                    stringBuilder.append(tag);
                    stringBuilder.append(" ");
                }
                message_tag_tip.setText(context.getString(R.string.ys_video_msg_detail_tag,stringBuilder));
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) ll_message_from.getLayoutParams();
                // With the tag row visible above it, the source row needs no extra gap.
                layoutParams.topMargin=0;
                ll_message_from.setLayoutParams(layoutParams);

            }

        }

        @OnClick({R2.id.llRoot, R2.id.ivMessageCheckBox})
        public void onClick(View view) {
            // In select mode, the toggle starts from the checkbox's selected flag, which was set
            // from the bean at the last bind. Only this row is redrawn.
            if (view.getId() == R.id.llRoot) {
                if (selectMode) {
                    items.get(position).selected = !ivMessageCheckBox.isSelected();
                    refreshSelection(position);
                    // Returning here keeps a select-mode tap from marking the message read or
                    // reaching the listener.
                    return;
                }
                // The message is marked read before the listener hears of the click.
                markAsRead(position);

                if (statusListener != null) {
                    statusListener.onItemClick(position);
                }
            } else if (view.getId() == R.id.ivMessageCheckBox) {
                // The checkbox toggles the same way in either mode, but it is only visible, and so
                // only tappable, in select mode.
                items.get(position).selected = !ivMessageCheckBox.isSelected();
                refreshSelection(position);
            }
        }
    }

    /**
     * Separator rows show only their layout and bind no data.
     */
    class SeparateViewHolder extends RvBaseHolder<MessageBs1DateBean> {
        private SeparateViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(MessageBs1DateBean data) {

        }
    }

    /**
     * Only called for alarm rows, because it reads messageBean at the given position.
     */
    private void markAsRead(int position) {
        // Messages already flagged "1" return early, so repeated taps send no further requests.
        if (TextUtils.equals(items.get(position).messageBean.getIsRead(), "1")) {
            return;
        }
        // The local flag is set and the list redrawn before the request goes out, so the row looks
        // read at once.
        items.get(position).messageBean.setIsRead("1");
        notifyDataSetChanged();

        MessageReadBatchRequest request = new MessageReadBatchRequest();
        // Builds a one-element id list for the batch endpoint from this message's id.
        request.setIds(new ArrayList<Long>(){{add(items.get(position).messageBean.getId());}});
        MessageApi.readBatch(request, new YsCallback<BaseResponse>() {

            @Override
            public void onNext(BaseResponse baseResponse) {

            }
        });
    }
}
