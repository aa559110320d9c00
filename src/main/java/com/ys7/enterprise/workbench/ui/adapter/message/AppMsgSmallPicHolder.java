/*
 * Shows an app message with a small cover picture, title, content, time of day and an unread dot,
 * and opens the linked app on tap. setData builds an AppDataBean from the message's appId and
 * redirectUrl and loads the cover through Glide. onClick then passes that bean to
 * AppHelper.handleAppClick.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppMessage;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.utils.AppHelper;

public class AppMsgSmallPicHolder extends YsRvBaseHolder<AppMsgSmallPicDTO> {

    @BindView(R2.id.llRoot)
    View root;
    @BindView(R2.id.ivDot)
    ImageView ivDot;
    @BindView(R2.id.tvMessageType)
    TextView tvMessageType;
    @BindView(R2.id.tvMessageFrom)
    TextView tvMessageFrom;
    @BindView(R2.id.tvMessageTime)
    TextView tvMessageTime;

    @BindView(R2.id.ivMessageCover)
    ImageView ivMessageCover;


    private AppMessage appMessage;

    AppDataBean appData;
    private Context hostContext;

    public AppMsgSmallPicHolder(View itemView, Context context) {
        super(itemView, context);
        this.hostContext = context;
    }

    @Override
    public void setData(AppMsgSmallPicDTO dto) {
        appMessage = dto.getData();
        // Rebuilt on each bind so that a tap always targets the message currently displayed.
        appData = new AppDataBean();
        appData.appId = appMessage.appId;
        appData.routeUrl = appMessage.redirectUrl;
        // The placeholder shows while the URL loads, and the error drawable replaces it if loading
        // fails. An empty or null URL skips these options and loads a fixed local drawable
        // instead.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ys_default_cover_01);
        options.error(R.drawable.ys_alarm_decrypt_failed_bg);

        if (TextUtils.isEmpty(appMessage.msgPicUrl)) {
            Glide.with(hostContext).load(R.drawable.ys_alarm_encrypt_image_bg).into(ivMessageCover);
        } else {
            Glide.with(hostContext).load(appMessage.msgPicUrl).apply(options).into(ivMessageCover);
        }

        // An isRead value of 1 hides the dot but keeps its space (INVISIBLE), so the row layout
        // does not shift. Any other value, such as 0, shows the dot.
        ivDot.setVisibility(appMessage.isRead ==1 ? View.INVISIBLE:View.VISIBLE);

        tvMessageType.setText(appMessage.msgTitle);
        // Formats msgTime as hour, minute and second only.
        tvMessageTime.setText(DateTimeUtil.formatMillis(appMessage.msgTime, "HH:mm:ss"));
        tvMessageFrom.setText(appMessage.msgContent);
    }

    @OnClick(R2.id.llRoot)
    public void onClick(View view) {
        if (view.getId() == R.id.llRoot) {
            AppHelper appHelper = new AppHelper();
            // Uses the appData from the most recent setData call.
            appHelper.handleAppClick(appData, hostContext);
        }
    }
}
