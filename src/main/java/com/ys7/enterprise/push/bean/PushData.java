package com.ys7.enterprise.push.bean;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.app.MessageBean;

/**
 * The ext payload of a push: what the banner or notification shows, the URI its tap opens and,
 * for an alarm, the alarm message.
 */
@Keep
public class PushData {
    private String title;
    private String content;
    private String icon;
    private String action;
    private MessageBean message;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public MessageBean getMessage() {
        return message;
    }
}
