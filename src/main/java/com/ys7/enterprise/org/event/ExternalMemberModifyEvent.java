package com.ys7.enterprise.org.event;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public class ExternalMemberModifyEvent {
    public OrgMemberBean member;

    public ExternalMemberModifyEvent(OrgMemberBean member) {
        this.member = member;
    }
}
