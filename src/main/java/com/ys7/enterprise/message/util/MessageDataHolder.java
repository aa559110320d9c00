package com.ys7.enterprise.message.util;

import com.ys7.enterprise.http.response.app.MessageDateBean;

import java.util.List;

/**
 * Hands the message list of the list screen to the detail screen.
 */
public class MessageDataHolder {

    private static List<MessageDateBean> messageList;

    public static List<MessageDateBean> getMessageList() {
        return messageList;
    }

    public static void setMessageList(List<MessageDateBean> list) {
        messageList = list;
    }
}
