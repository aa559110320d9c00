/*
 * Shows an app message without a picture, with its title, content and time of day, and opens the
 * linked app when the row is tapped. setData copies appId and redirectUrl into a fresh
 * AppDataBean, and onClick passes that bean with the host context to AppHelper.handleAppClick.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppMessage;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.utils.AppHelper;

public class AppMsgNoPicHolder extends YsRvBaseHolder<AppMsgNolPicDTO> {

    @BindView(R2.id.tvMessageType)
    TextView tvMessageType;
    @BindView(R2.id.tvMessageFrom)
    TextView tvMessageFrom;
    @BindView(R2.id.tvMessageTime)
    TextView tvMessageTime;

    private AppMessage appMessage;
    AppDataBean appData;


    private Context hostContext;

    public AppMsgNoPicHolder(View itemView, Context context) {
        super(itemView, context);
        hostContext = context;
    }

    @Override
    public void setData(AppMsgNolPicDTO dto) {
        appMessage = dto.getData();
        // A new bean on each bind keeps a recycled holder from opening the previous message's app.
        appData = new AppDataBean();
        appData.appId = appMessage.appId;
        appData.routeUrl = appMessage.redirectUrl;
        tvMessageType.setText(appMessage.msgTitle);
        // Only hour, minute and second are shown, so messages from different days can show the
        // same time.
        tvMessageTime.setText(DateTimeUtil.formatMillis(appMessage.msgTime, "HH:mm:ss"));
        tvMessageFrom.setText(appMessage.msgContent);
    }

    @OnClick(R2.id.llRoot)
    public void onClick(View view) {
        // appData is null until the first setData, so a tap before binding does nothing.
        if (view.getId() == R.id.llRoot && appData != null) {
            AppHelper appHelper = new AppHelper();
            appHelper.handleAppClick(appData, hostContext);
        }
    }
}
