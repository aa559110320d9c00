package com.ys7.sdk.devops.hot;

import com.ys7.sdk.devops.DevOps;

import java.io.File;

/**
 * Dependencies the tools load only when needed, each kept as a file in the app's files folder.
 */
public enum DownloadInfoEnum {

    BCPROV("bcprov", "mdp_dependency/bcprov.dex");

    private final String title;
    private final String path;

    DownloadInfoEnum(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return new File(DevOps.getContext().getFilesDir(), path);
    }

    public boolean isDownloaded() {
        return getFile().exists() && getFile().length() > 0;
    }
}
