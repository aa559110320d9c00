package com.ys7.enterprise.core.event;

public class AuthCodeEvent {
    public String code;

    public AuthCodeEvent(String code) {
        this.code = code;
    }
}
