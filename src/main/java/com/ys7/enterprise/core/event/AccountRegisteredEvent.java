package com.ys7.enterprise.core.event;

public class AccountRegisteredEvent {
    public String username;
    public String password;

    public AccountRegisteredEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
