package com.ys7.enterprise.org.event;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public class MemberRemoveEvent {
    public OrgMemberBean member;

    public MemberRemoveEvent(OrgMemberBean member) {
        this.member = member;
    }
}
