package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddUserRequest extends BaseRequest {
    public String inviteCode;
    /** An application by a department's invite card: its company, department, member type and inviter. */
    public long companyId;
    public long orgId;
    public int memberType;
    public long inviteUserId;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
