package com.ys7.enterprise.org.event;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public class MemberAddEvent {
    public OrgMemberBean member;

    public MemberAddEvent(OrgMemberBean member) {
        this.member = member;
    }
}
