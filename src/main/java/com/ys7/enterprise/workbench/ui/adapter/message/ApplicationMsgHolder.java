/*
 * Shows one application's message summary row with icon, name, latest message title, relative time
 * and an unread indicator, inside a swipe menu with a delete button. setData caches the app fields
 * that the click handler needs later. A tap on the container navigates through ARouter to the
 * application message list with those fields as extras. The delete button forwards the item to the
 * host context, which has to implement OnItemClickListener.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

public class ApplicationMsgHolder extends YsRvBaseHolder<ApplicationMsgDTO> {

    @BindView(R2.id.swipeMenuLayout)
    SwipeMenuLayout swipeMenuLayout;
    @BindView(R2.id.btnDelete)
    Button btnDelete;

    @BindView(R2.id.llContainer)
    LinearLayout llContainer;

    @BindView(R2.id.ivIcon)
    ImageView ivIcon;

    @BindView(R2.id.tvMsgType)
    TextView tvMsgType;

    @BindView(R2.id.tvTime)
    TextView tvTime;

    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.tvCount)
    TextView tvCount;
    @BindView(R2.id.llTip)
    LinearLayout llTip;
    @BindView(R2.id.viewMessage)
    View viewMessage;

    /**
     * Copied from the bound DTO in setData so OnViewClick can send them as navigation extras
     * without re-reading the DTO.
     */
    long appId;
    String appName;
    AppDataBean appInfo;
    int isFree;
    ApplicationMsgDTO dto;

    public ApplicationMsgHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @OnClick({R2.id.btnDelete, R2.id.llContainer})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.btnDelete) {
            ((OnItemClickListener) context).onItemDeleteClick(dto.getData());
        } else if (view.getId() == R.id.llContainer) {
            ARouter.getInstance()
                    .build("/workbench/ApplicationMsgListActivity")
                    .withLong("EXTRA_APPID", appId)
                    .withString("EXTRA_APPNAME", appName)
                    .withParcelable("APP_DATA_BEAN", appInfo)
                    .withInt("EXTRA_ISFREE", isFree)
                    .navigation();
        }
    }

    @Override
    public void setData(ApplicationMsgDTO dto) {
        this.dto = dto;
        appId = dto.getData().appId;
        appName = dto.getData().appName;
        appInfo = dto.getData().appInfo;
        isFree = dto.getData().isFree;
        Glide.with(context)
                .load((dto.getData()).appLogo)
                .into(ivIcon);
        tvMsgType.setText(appName);
        int count = dto.getData().count;

        // Free apps (isFree 1) show only a plain dot when count is positive and never the number,
        // while other apps show the number unless count is 0. For example, with count 5 a free app
        // shows the dot and a paid app shows 5.
        if (isFree == 1) {//免费展示小红点
            if (dto.getData() != null && count > 0) {
                //显示小红点
                viewMessage.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.GONE);
            } else {
                //不显示小红点
                viewMessage.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
            }
        } else {
            viewMessage.setVisibility(View.GONE);
            if (dto.getData() != null && count == 0) {
                tvCount.setVisibility(View.GONE);
            } else {
                tvCount.setVisibility(View.VISIBLE);
            }
        }
        // The text is set whether or not the count view is visible, and it is capped: 150 shows
        // 99+, 42 shows 42.
        if (count > 99) {
            tvCount.setText("99+");
        } else {
            tvCount.setText(count + "");
        }

        // Without a latest message both texts are cleared, so a recycled row does not keep the
        // previous app's time and title.
        if (dto.getData().appMessage != null) {
            tvTime.setText(DateTimeUtil.formatRelative(dto.getData().appMessage.msgTime));
            tvTip.setText(dto.getData().appMessage.msgTitle);
        } else {
            tvTime.setText("");
            tvTip.setText("");
        }
        tvTime.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
    }


}
