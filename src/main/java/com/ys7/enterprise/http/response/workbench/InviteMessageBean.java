package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class InviteMessageBean implements Serializable {
    public long id;
    public int applyStatus;
    public String inviteUserName;
    public String companyName;
    public long createDateL;
    public String orgName;
    public String inviteMobile;
    public long companyId;
}
