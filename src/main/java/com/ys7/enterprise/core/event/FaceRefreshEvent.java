package com.ys7.enterprise.core.event;

public class FaceRefreshEvent {
    public String faceUrl;

    public FaceRefreshEvent(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
