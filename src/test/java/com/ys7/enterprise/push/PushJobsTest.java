package com.ys7.enterprise.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ezviz.ezpushsdk.EzPush;
import com.ezviz.ezpushsdk.receiver.EzMsgReceiverListener;
import com.ezviz.ezpushsdk.receiver.EzPushReceiverInfo;
import com.google.gson.JsonObject;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.message.MessageTestSupport;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.util.SdkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import server.PushMessageEndpoints;
import server.State;
import server.StubServer;

/** Push from the app's start: register with the push server, then an incoming alarm as banner or notification. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void setUp() {
        State.reset();
        Jobs.loggedIn();
        // the user id the login answer's AS_UserID cookie leaves
        MMKVUtil.setUserId("1");
        MessageTestSupport.newProcess();
        // the phone's code (the push sign) as an earlier install stored it: derived here it is an md5, null at run time
        MMKVUtil.getInstance().edit().putString("KEY_HARD_WARE_CODE_2_1", "phone-code-1").apply();
    }

    /** What the push SDK hands on when a push arrives over its connection. */
    static void arrive(String ext) throws Exception {
        Field f = EzPush.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((EzMsgReceiverListener) f.get(EzPush.INSTANCE)).onEzPushReceiver(new EzPushReceiverInfo("p1", "告警", "1", "", ext));
    }

    static boolean pushOn() {
        try {
            Field f = EzPush.class.getDeclaredField("pushOn");
            f.setAccessible(true);
            return f.getBoolean(EzPush.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String alarm(long id) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("companyId", 100);
        message.addProperty("alarmTime", System.currentTimeMillis());
        message.addProperty("deviceSerial", "C00000002");
        message.addProperty("deviceName", "仓库摄像机");
        message.addProperty("channelNo", 1);
        message.addProperty("alarmType", "10000");
        message.addProperty("isRead", "0");
        message.addProperty("picUrl", "");
        JsonObject ext = new JsonObject();
        ext.addProperty("title", "移动侦测告警");
        ext.addProperty("content", "有人移动");
        ext.addProperty("action", "ezvizsaas://app/msg");
        ext.add("message", message);
        return ext.toString();
    }

    @Test
    public void pushRegistersAtStartAndAnAlarmShowsInTheOpenApp() throws Exception {
        PushMessageEndpoints.PUSH_REGISTRATIONS.clear();
        int before = StubServer.seen().size();
        SdkUtil.initPushSdk();
        String sign = HardwareUtil.getDeviceId();
        assertTrue(Jobs.waitFor(() -> {
            Map<String, JsonObject> signs = PushMessageEndpoints.PUSH_REGISTRATIONS.get("1");
            return signs != null && signs.containsKey(sign) && SPUtil.getBoolean("push_is_register", false);
        }));
        // then the call that clears the user's other signs, and the push connection is turned on
        assertTrue(Jobs.waitFor(() -> pushOn() && StubServer.seen().subList(before, StubServer.seen().size()).stream().anyMatch(s -> s.path.equals("/api/push/unregister"))));

        Activity list = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> Screens.texts(list).contains("前门摄像机")));
        arrive(alarm(600));
        // the banner over the current screen, and the alarm on top of the list
        assertTrue(Jobs.waitFor(() -> Screens.texts(list).contains("移动侦测告警") && Screens.texts(list).contains("有人移动")
                && Screens.texts(list).contains("仓库摄像机")));
    }

    @Test
    public void anAlarmInTheBackgroundBecomesANotificationThatOpensTheMainTab() throws Exception {
        ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                .initEzPushSdk(RuntimeEnvironment.getApplication());
        ActivityController<Activity> left = Robolectric.buildActivity(Activity.class).setup();
        left.pause().stop().destroy();
        arrive(alarm(601));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Jobs.waitFor(() -> shadowOf(nm).size() == 1));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("移动侦测告警", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有人移动", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.ys7.enterprise.ui.MainTabActivity", open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("ext"));
    }
}
