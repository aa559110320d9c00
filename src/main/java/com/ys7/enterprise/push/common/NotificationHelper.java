/*
 * Wraps a Context to create one notification channel, then build and post notifications on it. The
 * constructor registers the channel on Android O and later. getNotification builds a
 * Notification.Builder that opens the given Intent when tapped. The notify overloads post the
 * built notification through a NotificationManager that is fetched lazily.
 */
package com.ys7.enterprise.push.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import com.ys7.enterprise.push.R;

public class NotificationHelper extends ContextWrapper
{

    private NotificationManager manager;
    /**
     * Channel that builders on Android O and later are tied to; it is set once in the constructor.
     */
    private String channelId;
    /**
     * 普通消息
     */
    public static final String CHANNEL_ID = "default";
    /**
     * 告警消息视频内容的通道ID
     */
    public static final String CHANNEL_ID_VIDEO = "ys_video";
    /**
     * 系统信息，非视频内容全部归为系统消息的通道ID
     */
    public static final String CHANNEL_ID_SYSTEM = "ys_system";
    private static final String CHANNEL_DESCRIPTION = "this is default channel!";

    public static final String SECONDARY_CHANNEL = "second";



    public static final String CHANNEL_VIDEO_PUSH = "告警消息通知";
    public static final String CHANNEL_SYSTEM_PUSH = "系统消息通知";
    public NotificationHelper(Context context, String channelId, String channelName) {
        super(context);
        this.channelId = channelId;
        // Below O there are no channels, so this step is skipped and the pre-O builder sets its
        // sound, lights and vibration itself through DEFAULT_ALL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Creating a channel whose id already exists does not fail, so a new helper can be
            // built for each notification.
            getManager().createNotificationChannel(channel);
        }

    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private int getSmallIcon() {
        return R.mipmap.ic_launcher;
    }

    private PendingIntent getPendingIntent(Context context, int pushId, Intent intent) {
        // Android 12 (S) and later require a mutability flag, so the intent is made immutable
        // there; earlier versions update the extras of a matching existing PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, pushId,
                    intent, PendingIntent.FLAG_IMMUTABLE);
            } else{
            return PendingIntent.getActivity(context, pushId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * 获取通知栏
     *
     * @param title    标题
     * @param content   摘要
     * @param intent 通知跳转的Intent
     * @return 通知
     */
    public Notification.Builder getNotification(String title, String content, Intent intent) {
        Notification.Builder builder;
        // 设置PendingIntent
        int pushId = (int) (Math.random() * 65535.0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext(), channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(getSmallIcon())
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(getPendingIntent(getBaseContext(), pushId, intent));
        } else {
            builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(getSmallIcon())
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(getPendingIntent(getBaseContext(), pushId, intent));
        }

        return builder;
    }

    /**
     * 发送通知
     */
    public void notify(int id,Notification.Builder builder) {
        getManager().notify(id, builder.build());
    }
    /**
     * 发送通知
     */
    public void notify(Notification.Builder builder) {
        // The id is the low 32 bits of the current time in milliseconds, so calls in different
        // milliseconds post separate notifications, while two calls in the same millisecond
        // replace each other.
        notify((int) System.currentTimeMillis(),builder);
    }

}
