package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.app.LoginRecord;

public class ForceLogoutEvent {
    public LoginRecord loginRecord;

    public ForceLogoutEvent(LoginRecord loginRecord) {
        this.loginRecord = loginRecord;
    }
}
