package com.ys7.enterprise.http.response.org;

import java.io.Serializable;

public class MemberOrgInfo implements Serializable {
    public long orgId;
    public String userName;
    public String orgName;
}
