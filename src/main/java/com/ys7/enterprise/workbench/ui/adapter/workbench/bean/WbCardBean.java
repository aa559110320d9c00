package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

import com.ys7.enterprise.http.response.workbench.InviteMessageBean;

public class WbCardBean {
    private InviteMessageBean inviteMessage;

    public WbCardBean(InviteMessageBean inviteMessage) {
        this.inviteMessage = inviteMessage;
    }

    public InviteMessageBean getInviteMessage() {
        return inviteMessage;
    }

    public void setInviteMessage(InviteMessageBean inviteMessage) {
        this.inviteMessage = inviteMessage;
    }
}
