package com.ys7.enterprise.core.event;

public class PlayerTitleEvent {
    public String title;

    public PlayerTitleEvent(String title) {
        this.title = title;
    }
}
