package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class AuditBean implements Serializable {
    public String userName;
    public long companyId;
    public long id;
    public int applyStatus;
    public long createDateL;
    public String inviteUserName;
    public String companyName;
    public String orgName;
    public String mobile;
}
