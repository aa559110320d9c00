package com.ys7.enterprise.http.response.org;

import java.io.Serializable;

public class InviteCodeBean implements Serializable {
    public String inviteCode;
}
