package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.app.MessageDateBean;

public class MessagePushEvent {
    public MessageDateBean messageDateBean;

    public MessagePushEvent() {
    }

    public MessagePushEvent(MessageDateBean messageDateBean) {
        this.messageDateBean = messageDateBean;
    }
}
