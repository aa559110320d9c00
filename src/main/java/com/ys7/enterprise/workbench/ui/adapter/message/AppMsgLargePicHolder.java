/*
 * Displays one app message with a large cover image, the message content and its time of day, and
 * opens the message's target app when the row is tapped. setData pulls the AppMessage out of the
 * DTO and builds an AppDataBean from its appId and redirectUrl. onClick hands that bean to
 * AppHelper.handleAppClick, so setData has to run before a tap.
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

public class AppMsgLargePicHolder extends YsRvBaseHolder<AppMsgLargePicDTO> {


    private AppMessage appMessage;

    /**
     * Rebuilt on every setData, so a recycled holder opens the app of the message it currently
     * shows.
     */
    AppDataBean appData;

    @BindView(R2.id.ivMessageCover)
    ImageView ivMessageCover;
    @BindView(R2.id.tvMessageFrom)
    TextView tvMessageFrom;
    @BindView(R2.id.tvMessageTime)
    TextView tvMessageTime;


    private Context hostContext;

    public AppMsgLargePicHolder(View itemView, Context context) {
        super(itemView, context);
        this.hostContext = context;
    }

    @Override
    public void setData(AppMsgLargePicDTO dto) {
        appMessage = dto.getData();
        appData = new AppDataBean();
        appData.appId = appMessage.appId;
        appData.routeUrl = appMessage.redirectUrl;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ys_default_cover_01);
        options.error(R.drawable.ys_alarm_decrypt_failed_bg);

        // With no picture URL, a fixed local drawable is loaded. Otherwise the URL is loaded with
        // the default cover as placeholder and the decrypt-failed background on error.
        if (TextUtils.isEmpty(appMessage.msgPicUrl)) {
            Glide.with(hostContext).load(R.drawable.ys_alarm_encrypt_image_bg).into(ivMessageCover);
        } else {
            Glide.with(hostContext).load(appMessage.msgPicUrl).apply(options).into(ivMessageCover);
        }

        // Only the clock time is shown in HH:mm:ss and the date is dropped, so a message from any
        // day at 14:05:09 reads 14:05:09.
        tvMessageTime.setText(DateTimeUtil.formatMillis(appMessage.msgTime, "HH:mm:ss"));
        tvMessageFrom.setText(appMessage.msgContent);
    }

    @OnClick(R2.id.llRoot)
    public void onClick(View view) {
        // llRoot is the only id bound to this handler, so the check holds for every bound click.
        if (view.getId() == R.id.llRoot) {
            AppHelper appHelper = new AppHelper();
            appHelper.handleAppClick(appData, hostContext);
        }
    }
}
