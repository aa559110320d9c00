package com.ys7.enterprise.push.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.event.MessagePushEvent;
import com.ys7.enterprise.core.event.PushMessageEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.mclient.MClientNavigator;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.push.bean.PushData;
import com.ys7.enterprise.tools.DateTimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands an incoming push on: the payload goes to the web pages waiting for pushes, an alarm message
 * to the message lists; in the app's foreground it shows the in-app banner, otherwise a
 * notification whose tap opens the main tab screen with the payload as its "ext" extra.
 */
public class TransmissionHandler {

    public static void handlePush(final Context context, final String ext) {
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        final PushData pushData;
        try {
            pushData = new Gson().fromJson(ext, PushData.class);
        } catch (Exception e) {
            return;
        }
        if (pushData == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new PushMessageEvent(ext));
                if (pushData.getMessage() != null) {
                    MessageDateBean dateBean = new MessageDateBean();
                    dateBean.messageBean = pushData.getMessage();
                    dateBean.dateMillis = pushData.getMessage().getAlarmTime();
                    dateBean.dayFormat = DateTimeUtil.formatMillis(dateBean.dateMillis, "yyyy-MM-dd");
                    EventBus.getDefault().post(new MessagePushEvent(dateBean));
                }
                if (LifecycleList.isIsAppRunning() && LifecycleList.getCurrentActivity() != null) {
                    new PushDialog(pushData).show();
                } else {
                    showNotification(context, pushData, ext);
                }
            }
        });
    }

    private static void showNotification(Context context, PushData pushData, String ext) {
        MClientNavigator.MClientService clientService = ARouterServiceProvider.provide(MClientNavigator.MClientService.class, "/mclient/service");
        Intent intent = clientService.getMainTabActivityIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ext", ext);
        NotificationHelper helper = new NotificationHelper(context, NotificationHelper.CHANNEL_ID_SYSTEM, NotificationHelper.CHANNEL_SYSTEM_PUSH);
        helper.notify(helper.getNotification(pushData.getTitle(), pushData.getContent(), intent));
    }
}
