package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;
import java.util.List;

public class MessageCountBean implements Serializable {
    public List<AppMsgBean> appMsgList;
    public int systemMsgCount;
    public int inviteAuditMsgCount;
    public int appMsgCount;
    public int companyListCount;
    public MemberMsgLastByInvite memberMsgLastByInvite;

    public static class MemberMsgLastByInvite implements Serializable {
        public long createDateL;
        public String userName;
        public String companyName;
        public String orgName;
        public String mobile;
    }
}
