package com.ys7.enterprise.org.event;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public class MemberModifyEvent {
    public OrgMemberBean member;
    /** 1: the member moved to another department */
    public int moveType;

    public MemberModifyEvent(OrgMemberBean member, int moveType) {
        this.member = member;
        this.moveType = moveType;
    }
}
