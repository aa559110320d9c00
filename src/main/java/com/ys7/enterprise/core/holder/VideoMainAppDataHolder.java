package com.ys7.enterprise.core.holder;

import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * The workbench's video app entry (app id 1), kept for screens that open it later.
 */
public class VideoMainAppDataHolder {
    public static AppDataBean appData;
}
