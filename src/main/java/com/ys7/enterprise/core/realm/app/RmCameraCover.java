package com.ys7.enterprise.core.realm.app;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Cover picture URL of a camera and the time it was taken.
 */
public class RmCameraCover extends RealmObject {
    @PrimaryKey
    private long id;
    private long milliTime;
    private String coverUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMilliTime() {
        return milliTime;
    }

    public void setMilliTime(long milliTime) {
        this.milliTime = milliTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
