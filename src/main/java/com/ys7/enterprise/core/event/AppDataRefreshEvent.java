package com.ys7.enterprise.core.event;

public class AppDataRefreshEvent {
    public long appId;

    public AppDataRefreshEvent(long appId) {
        this.appId = appId;
    }
}
