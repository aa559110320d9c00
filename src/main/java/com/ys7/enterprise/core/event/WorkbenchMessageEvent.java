package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.workbench.InviteMessageBean;

public class WorkbenchMessageEvent {
    public int type;
    public InviteMessageBean inviteMessageBean;

    public WorkbenchMessageEvent(int type, InviteMessageBean inviteMessageBean) {
        this.type = type;
        this.inviteMessageBean = inviteMessageBean;
    }
}
