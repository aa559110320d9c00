package com.ys7.enterprise.core.event;

public class ModifyUserInfoEvent {
    public int type;
    public String content;

    public ModifyUserInfoEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
