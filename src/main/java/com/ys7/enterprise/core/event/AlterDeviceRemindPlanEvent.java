package com.ys7.enterprise.core.event;

public class AlterDeviceRemindPlanEvent {
    private final String content;
    private final int index;

    public AlterDeviceRemindPlanEvent(String content, int index) {
        this.content = content;
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }
}
