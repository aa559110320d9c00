/*
 * Shows an invitation row with the inviting company's name. setData stores the InviteMessageBean.
 * Tapping agree posts that bean on the default EventBus inside a WorkbenchMessageEvent with code
 * 1, for a subscriber to act on.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.enterprise.core.event.WorkbenchMessageEvent;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbJoinDTO;

import org.greenrobot.eventbus.EventBus;

public class WbJoinHolder extends YsRvBaseHolder<WbJoinDTO> {

    @BindView(R2.id.tvCompanyName)
    TextView tvCompanyName;

    private InviteMessageBean inviteMessage;

    public WbJoinHolder(View itemView, Context context) {
        super(itemView, context);

    }

    @Override
    public void setData(WbJoinDTO data) {
        inviteMessage = data.getData();
        // data.getData() must be non-null. The stored bean is what a later click posts, so a click
        // before any bind posts null.
        tvCompanyName.setText(inviteMessage.companyName);

    }

    @OnClick(R2.id.tvAgree)
    public void onClick() {
        //加入公司
        EventBus.getDefault().post(new WorkbenchMessageEvent(1,inviteMessage));
    }
}
