/*
 * Shows a workbench card in one of two states, chosen on each bind. Without an invite message it
 * shows a create-company panel whose button opens the create-company screen through ARouter. With
 * an invite it shows the inviter, the company and a close icon, and posts WorkbenchMessageEvent
 * instances on the default EventBus when the user joins or dismisses.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.event.WorkbenchMessageEvent;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbCardDTO;

import org.greenrobot.eventbus.EventBus;

public class WbCardHolder extends YsRvBaseHolder<WbCardDTO> {
    @BindView(R2.id.tvCreate)
    TextView tvCreate;
    @BindView(R2.id.rlInviteMsg)
    RelativeLayout rlInviteMsg;
    @BindView(R2.id.rlCreateCompany)
    RelativeLayout rlCreateCompany;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.tvJoin)
    TextView tvJoin;
    @BindView(R2.id.ivClose)
    ImageView ivClose;

    /**
     * Declares create and close callbacks; this holder only stores an implementation through
     * setClickListener.
     */
    interface OnClickListener{
        void onCreateCompany();
        void onClose();
    }

    OnClickListener clickListener;

    public WbCardHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbCardDTO dto) {
        // Appends the edition label from CustomUtil to the fixed button prefix on every bind.
        tvCreate.setText("立即创建"+ CustomUtil.getEditionLabel());
        // A null payload and a payload without an invite both select the create panel. Each branch
        // sets the visibility of all three views, so a recycled holder never shows both panels.
        if(dto.getData()==null||dto.getData().getInviteMessage()==null){
            ivClose.setVisibility(View.GONE);
            rlInviteMsg.setVisibility(View.GONE);
            rlCreateCompany.setVisibility(View.VISIBLE);
            // Click listeners are replaced on every bind, so a recycled holder acts on its current
            // state. The route string must match the path the create-company screen is registered
            // under.
            tvCreate.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/workbench/CreateCompanyActivity").navigation();
                }
            });
        }else{
            // The invite is captured by the two listeners below, so each event carries the invite
            // shown at bind time.
            InviteMessageBean inviteMessageBean = dto.getData().getInviteMessage();
            rlInviteMsg.setVisibility(View.VISIBLE);
            rlCreateCompany.setVisibility(View.GONE);
            tvName.setText(inviteMessageBean.inviteUserName);
            tvContent.setText("邀请您加入"+inviteMessageBean.companyName);
            ivClose.setVisibility(View.VISIBLE);
            tvJoin.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // Event type 1: join the inviting company
                    EventBus.getDefault().post(new WorkbenchMessageEvent(1,inviteMessageBean));
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // Event type 2: dismiss the invitation
                    EventBus.getDefault().post(new WorkbenchMessageEvent(2,inviteMessageBean));
                }
            });
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
