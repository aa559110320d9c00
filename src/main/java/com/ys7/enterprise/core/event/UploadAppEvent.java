package com.ys7.enterprise.core.event;

public class UploadAppEvent {
    public int progress;

    public UploadAppEvent() {
    }
}
