/*
 * Feeds a RecyclerView from one flat list that mixes date headers, alarm message rows and blank
 * separators. Each entry's kind follows from whether messageBean is null and whether dateMillis is
 * zero. updateMessages replaces the list and the select mode, then refreshes all rows. A click on
 * an alarm row in select mode flips that entry's selected flag and reports the selected count to
 * the listener. Outside select mode the click marks the message read, sends a batch-read request
 * and then reports the click. The inner holders read the adapter's list, select mode, image
 * options and weekday names directly, and use the position stored at bind time to find their
 * entry.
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
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.message.ui.listener.OnMessageStatusChangedListener;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RvBaseHolder<MessageDateBean>> {

    private static final int VIEW_TYPE_DATE = 1;
    private static final int VIEW_TYPE_ALARM = 2;
    private static final int VIEW_TYPE_SEPARATE = 3;

    private LayoutInflater inflater;
    private List<MessageDateBean> messages;
    private OnMessageStatusChangedListener listener;
    private Context context;
    /**
     * Indexed with DAY_OF_WEEK - 1, so it needs seven entries in Calendar order starting from
     * Sunday.
     */
    private String[] weekdays = null;
    private boolean selectMode = false;
    /**
     * Both option sets share one placeholder. The encrypted set shows a different error image when
     * loading fails.
     */
    private RequestOptions normalOptions;
    private RequestOptions encryptedOptions;

    /**
     * 8dp converted to pixels. It becomes the top margin of the source row on alarm items that
     * have no tags.
     */
    private int topMargin = 0;

    public MessageListAdapter(Context context, OnMessageStatusChangedListener listener) {
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        normalOptions = new RequestOptions();
        normalOptions.placeholder(R.drawable.ys_default_cover_01);
        normalOptions.error(R.drawable.ys_alarm_decrypt_failed_bg);

        encryptedOptions = new RequestOptions();
        encryptedOptions.placeholder(R.drawable.ys_default_cover_01);
        encryptedOptions.error(R.drawable.ys_alarm_encrypt_image_bg);
        weekdays = context.getResources().getStringArray(R.array.ys_weekdays_xq);
        topMargin = ViewUtil.dp2px(context, 8.0F);
    }

    @Override
    public int getItemCount() {
        // The list is null until the first updateMessages call, so the view shows no rows until
        // then.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: no messageBean and dateMillis 0 gives a separator. No messageBean and a nonzero
        // dateMillis gives a date header. Any entry with a messageBean is an alarm row.
        MessageDateBean bean = messages.get(position);
        if (null == bean.messageBean) {
            if (bean.dateMillis == 0) {
                return VIEW_TYPE_SEPARATE;
            } else {
                return VIEW_TYPE_DATE;
            }
        } else {
            return VIEW_TYPE_ALARM;
        }
    }

    @NonNull
    @Override
    public RvBaseHolder<MessageDateBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (VIEW_TYPE_DATE == viewType) {
            View view = inflater.inflate(R.layout.ys_item_message_date, parent, false);
            return new DateItemViewHolder(view, context);
        } else if (VIEW_TYPE_ALARM == viewType) {
            View view = inflater.inflate(R.layout.ys_item_message_alarm, parent, false);
            return new AlarmItemViewHolder(view, context);
        } else {
            View view = inflater.inflate(R.layout.ys_item_message_separate, parent, false);
            return new SeparateViewHolder(view, context);
        }
    }

    /**
     * 更新消息信息
     *
     * @param messages 消息信息
     */
    public void updateMessages(List<MessageDateBean> messages, boolean selectMode) {
        // The caller's list is kept as given, so changes made here to selected and isRead also
        // show in the caller's list.
        this.messages = messages;
        this.selectMode = selectMode;
        refreshSelectionCount(null);
    }

    /**
     * Passing null refreshes every row, while a position refreshes only that row. Only alarm
     * entries are counted. For example, a selected date header, one selected alarm and one
     * unselected alarm give a count of 1. The count is only reported in select mode, and the list
     * must not be null then.
     */
    private void refreshSelectionCount(Integer position) {
        if (listener != null) {
            if (selectMode) {
                int selectionCount = 0;
                for (MessageDateBean bean : messages) {
                    if (bean.selected) {
                        if (bean.messageBean != null) {
                            ++selectionCount;
                        }
                    }
                }
                listener.onSelectedCountChanged(selectionCount);
            }
        }

        if (position == null) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseHolder<MessageDateBean> viewHolder, int position) {
        // The position is saved on alarm holders because their click and context-menu code looks
        // up the entry by it.
        if (viewHolder instanceof AlarmItemViewHolder) {
            ((AlarmItemViewHolder) viewHolder).position = position;
        }
        viewHolder.setData(messages.get(position));
    }

    private void markRead(final int position) {
        // An already-read message sends no request and causes no refresh.
        if (TextUtils.equals(messages.get(position).messageBean.getIsRead(), "1")) {
            return;
        }
        // The flag is set before the request so the unread dot hides at once. The response is
        // ignored, so a failed request still leaves the item shown as read.
        messages.get(position).messageBean.setIsRead("1");
        notifyDataSetChanged();
        MessageReadBatchRequest request = new MessageReadBatchRequest();
        // The request carries a single id, the one for this message.
        request.setIds(new ArrayList<Long>() {{
            add(messages.get(position).messageBean.getId());
        }});
        MessageApi.readBatch(request, new YsCallback<BaseResponse>() {

            @Override
            public void onNext(@NonNull BaseResponse response) {

            }
        });
    }


    class DateItemViewHolder extends RvBaseHolder<MessageDateBean> {

        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime; // 消息时间

        @BindView(R.id.tvMessageTimeWeekday)
        TextView tvMessageTimeWeekday;// 星期几

        private DateItemViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(MessageDateBean dateBean) {
            // A timestamp from today shows the today text and clears the weekday, because recycled
            // holders may still show an older value.
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTimeInMillis(dateBean.dateMillis);
            if (DateTimeUtil.isSameDay(dayCalendar, Calendar.getInstance())) {
                tvMessageTime.setText(R.string.ys_message_today_tip);
                tvMessageTimeWeekday.setText("");
            } else {
                tvMessageTime.setText(DateTimeUtil.formatMillis(dateBean.dateMillis, "M月d日"));
                // DAY_OF_WEEK runs from 1 to 7. Monday is 2, so it reads weekdays[1].
                tvMessageTimeWeekday.setText("(" + weekdays[dayCalendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");
            }
        }
    }

    class SeparateViewHolder extends RvBaseHolder<MessageDateBean> {

        private SeparateViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * A separator row shows nothing from its entry.
         */
        @Override
        public void setData(MessageDateBean data) {

        }
    }

    class AlarmItemViewHolder extends RvBaseHolder<MessageDateBean> {

        // adapter position of the bound item
        int position;

        @BindView(R.id.ivMessageCheckBox)
        YsTextView ivMessageCheckBox;
        @BindView(R.id.ivMessageCover)
        ImageView ivMessageCover; // 消息封面

        @BindView(R.id.ivDot)
        ImageView ivDot;

        @BindView(R.id.tvMessageType)
        TextView tvMessageType;

        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;

        @BindView(R.id.tvMessageFrom)
        TextView tvMessageFrom;

        @BindView(R.id.llRoot)
        View root;

        @BindView(R.id.ll_tag_detail)
        View ll_tag_detail;

        @BindView(R.id.message_tag_tip)
        TextView message_tag_tip;

        @BindView(R.id.ll_message_from)
        View ll_message_from;

        private AlarmItemViewHolder(View itemView, Context context) {
            super(itemView, context);

            // The menu's group id carries the row position at the time the menu opens. Item ids 1
            // and 2 tell the delete entry from the more entry.
            root.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(position, 1, 0, R.string.ys_delete_txt);
                    menu.add(position, 2, 0, R.string.ys_more_txt);
                }
            });
        }

        @Override
        public void setData(MessageDateBean bean) {
            // The checkbox only appears in select mode. Its selected state mirrors the entry, and
            // onClick later reads that state back.
            ivMessageCheckBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            ivMessageCheckBox.setSelected(bean.selected);
            if (bean.selected) {
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
            } else {
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
            }
            // An encrypted message passes the whole bean to Glide rather than a URL, using the
            // encrypted error image.
            if (bean.isEncrypted()) {
                Glide.with(context).load(bean).apply(encryptedOptions).into(ivMessageCover);
            } else {
                Glide.with(context)
                        .load(bean.messageBean.getPicUrl())
                        .apply(normalOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable
                                // after the URL has been logged.
                                LG.e("加载失败URl=======" + bean.messageBean.getPicUrl());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivMessageCover);
            }
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
            ivDot.setVisibility(TextUtils.equals(bean.messageBean.getIsRead(), "1") ? View.INVISIBLE
                    : View.VISIBLE);
            tvMessageType.setText(bean.messageBean.getAlarmType());
            // Only the time of day is shown here, because the date comes from the header rows.
            tvMessageTime.setText(DateTimeUtil.formatMillis(bean.messageBean.getAlarmTime(), "HH:mm:ss"));
            tvMessageFrom.setText(bean.messageBean.getDeviceName());

            // Both branches set the margin because holders are recycled and may still have the
            // other branch's layout. Without tags, the tag row is hidden and the source row gets
            // an 8dp top margin.
            if (bean.messageBean.getTags() == null || bean.messageBean.getTags().isEmpty()) {
                ll_tag_detail.setVisibility(View.GONE);
                message_tag_tip.setText("");
                RelativeLayout.LayoutParams spaceLayoutParams = (RelativeLayout.LayoutParams) ll_message_from.getLayoutParams();
                spaceLayoutParams.topMargin = topMargin;
                ll_message_from.setLayoutParams(spaceLayoutParams);

            } else {
                ll_tag_detail.setVisibility(View.VISIBLE);
                // Each tag is followed by a space, so tags "a" and "b" become "a b " before being
                // placed in the formatted string.
                StringBuilder tagBuilder = new StringBuilder();
                for (String tag : bean.messageBean.getTags()) {
                    tagBuilder.append(tag).append(" ");
                }
                message_tag_tip.setText(context.getString(R.string.ys_video_msg_detail_tag, tagBuilder));

                RelativeLayout.LayoutParams spaceLayoutParams = (RelativeLayout.LayoutParams) ll_message_from.getLayoutParams();
                spaceLayoutParams.topMargin = 0;
                ll_message_from.setLayoutParams(spaceLayoutParams);
            }
        }

        @OnClick(value = {R.id.llRoot, R.id.ivMessageCheckBox})
        public void onClick(View view) {
            int id = view.getId();
            // A root click in select mode only toggles the selection. Otherwise it marks the item
            // read first and then tells the listener which position was clicked.
            if (id == R.id.llRoot) {
                if (selectMode) {
                    // The new flag is the opposite of the checkbox's state, which setData synced
                    // with the entry. Refreshing the row then redraws the checkbox.
                    messages.get(position).selected = !ivMessageCheckBox.isSelected();
                    refreshSelectionCount(position);
                } else {
                    markRead(position);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            } else if (id == R.id.ivMessageCheckBox) {
                // A checkbox click always toggles the selection. The checkbox is only visible in
                // select mode.
                messages.get(position).selected = !ivMessageCheckBox.isSelected();
                refreshSelectionCount(position);
            }
        }
    }
}
