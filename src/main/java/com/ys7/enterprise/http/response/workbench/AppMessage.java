package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class AppMessage implements Serializable {
    public int appId;
    public String redirectUrl;
    public String msgPicUrl;
    public long msgTime;
    public String msgContent;
    public String msgTitle;
    public int isRead;
}
