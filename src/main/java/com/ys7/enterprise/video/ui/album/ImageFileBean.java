package com.ys7.enterprise.video.ui.album;

/**
 * One file of the local album: its path, the day directory it lies in, and whether it is a video.
 */
public class ImageFileBean {
    private String path;
    private String dirName;
    private boolean video;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
