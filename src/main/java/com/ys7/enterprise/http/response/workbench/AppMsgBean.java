package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class AppMsgBean implements Serializable {
    public int appId;
    public String appName;
    public AppDataBean appInfo;
    public int isFree;
    public String appLogo;
    public int count;
    public AppMessage appMessage;
}
