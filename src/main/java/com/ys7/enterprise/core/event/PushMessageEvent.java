package com.ys7.enterprise.core.event;

public class PushMessageEvent {
    public String message;

    public PushMessageEvent(String message) {
        this.message = message;
    }
}
