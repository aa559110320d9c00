package com.ys7.enterprise.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.message.ui.YsMessageDetailActivity;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import server.DeviceAddingEndpoints;
import server.PushMessageEndpoints;
import server.State;
import server.StubServer;

/** The alarm message jobs from their routes: the list with its filters and edit bar, and the detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        State.reset();
        Jobs.loggedIn();
        // the member's menu permissions, as the app loads them after login (playback is permission 8)
        PermissionManager.getInstance().initPermissions();
        MessageTestSupport.newProcess();
    }

    @After
    public void tearDown() {
        // a test may have answered some calls itself: back to the parts' own answers
        DeviceAddingEndpoints.register();
        PushMessageEndpoints.register();
    }

    /** The alarm rows the list shows. */
    static List<View> rows(Activity a) {
        List<View> lists = new ArrayList<>();
        collect(a.getWindow().getDecorView(), R.id.pullToRefreshRecyclerView, lists);
        lists.removeIf(v -> !v.isShown());
        RecyclerView list = lists.isEmpty() ? null : find(lists.get(0));
        List<View> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View root = list.getChildAt(i).findViewById(R.id.llRoot);
            if (root != null) out.add(root);
        }
        return out;
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** The view of that id the user sees (the edit bar may stand twice: in the layout and laid over it). */
    static View shown(Activity a, int id) {
        List<View> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, all);
        for (View v : all) if (v.isShown()) return v;
        throw new AssertionError("no shown view " + id);
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** A click as the user gives it: ButterKnife lets one click through per main-looper turn. */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean seen(String path) {
        return StubServer.seen().stream().anyMatch(s -> s.path.equals(path) && s.status == 200);
    }

    static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    static State.Message addMessage(long id, long ago, int msgType, String alarmType, String serial) {
        State.Message m = new State.Message();
        m.id = id;
        m.companyId = 100;
        m.userId = 1;
        m.msgType = msgType;
        m.alarmTime = System.currentTimeMillis() - ago;
        m.deviceSerial = serial;
        m.deviceName = serial.startsWith("R") ? "扫地机器人" : State.device(serial).deviceName;
        m.channelNo = 1;
        m.alarmType = alarmType;
        m.isRead = "0";
        m.picUrl = "";
        State.messages.add(m);
        return m;
    }

    @Test
    public void alarmListMarksReadAndDeletesSelected() {
        Activity a = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("前门摄像机") && rows(a).size() == 1));
        click(a.findViewById(R.id.btnEdit));
        click(rows(a).get(0));
        assertTrue(Screens.texts(a).contains("已选择1条"));
        click(shown(a, R.id.btnBottomRight));
        // the app's answer clears the selection before the row is picked again
        assertTrue(Jobs.waitFor(() -> "1".equals(State.messages.get(0).isRead) && Screens.texts(a).contains("已选择0条")));

        click(rows(a).get(0));
        click(shown(a, R.id.btnBottomLeft));
        EZDialog confirm = (EZDialog) ShadowDialog.getLatestDialog();
        click(confirm.getPositiveButton());
        assertTrue(Jobs.waitFor(() -> State.messages.isEmpty() && rows(a).isEmpty()));
    }

    @Test
    public void alarmListFiltersByAlgorithmTagAndDate() {
        addMessage(501, 26 * 60 * 60 * 1000L, 2, "人形检测", "C00000002");
        Activity a = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> rows(a).size() == 2));

        click(a.findViewById(R.id.llAlarmType));
        assertTrue(Jobs.waitFor(() -> popupView(R.id.tvMsgType2).getVisibility() == View.VISIBLE));
        click(popupView(R.id.tvMsgType2));
        TextView tag = popupView(R.id.tagDetail).findViewById(R.id.tv_tag_name);
        assertEquals("人形检测", tag.getText().toString());
        click(tag);
        click(popupView(R.id.btnConfirm));
        assertTrue(Jobs.waitFor(() -> rows(a).size() == 1 && Screens.texts(a).contains("仓库摄像机")));
        assertFalse(Screens.texts(a).contains("前门摄像机"));

        // the message of type 2 is from yesterday: today has none of that type
        click(a.findViewById(R.id.llDate));
        click(popupView(R.id.tvToday));
        assertTrue(Jobs.waitFor(() -> rows(a).isEmpty()));
    }

    @Test
    public void detailFromTheListPlaysBackTheAlarmOnceTheDeviceIsActivated() {
        Activity list = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> rows(list).size() == 1));
        click(rows(list).get(0));
        Intent open = Screens.next(2000);
        assertEquals(YsMessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("EXTRA_MESSAGE_BEAN_POSITION", -1));
        Activity detail = Screens.start(open);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("前门摄像机")));
        assertEquals("1", State.messages.get(0).isRead);

        // the camera's service is not active (the stand-in's default): no playback
        click(detail.findViewById(R.id.btnVideo));
        assertTrue(Jobs.waitFor(() -> "云存储服务已到期，无法查看录像".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, Screens.next(300));

        // the test's own call: the camera's service active
        StubServer.route("POST", "/api/resource/camera/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("deviceSerial", r.param("deviceSerial"));
            o.addProperty("channelNo", r.intParam("channelNo", 1));
            o.addProperty("serviceStatus", 1);
            return StubServer.ok(o);
        });
        click(detail.findViewById(R.id.btnVideo));
        Intent playback = Screens.next(3000);
        assertNotNull(playback);
        assertEquals("C00000001", playback.getStringExtra("DEVICE_SERIAL"));
        assertEquals(1, playback.getIntExtra("CAMERA_NO", 0));
        assertTrue(playback.getBooleanExtra("FROM_MESSAGE", false));
        assertEquals(State.messages.get(0).alarmTime, playback.getLongExtra("SELECTED_DATE", 0));
    }

    @Test
    public void encryptedAlarmPictureShowsForTheRightVerifyCodeOnly() {
        State.device("C00000001").isEncrypt = 1;
        Activity list = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> rows(list).size() == 1));
        // no code yet: the row shows the encrypted picture's sign
        int sign = ((GradientDrawable) list.getDrawable(R.drawable.ys_alarm_encrypt_image_bg)).getColor().getDefaultColor();
        ImageView cover = rows(list).get(0).findViewById(R.id.ivMessageCover);
        assertTrue(Jobs.waitFor(() -> cover.getDrawable() instanceof GradientDrawable
                && ((GradientDrawable) cover.getDrawable()).getColor().getDefaultColor() == sign));

        click(rows(list).get(0));
        Activity detail = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog && ShadowDialog.getLatestDialog().isShowing()));
        EZDialog prompt = (EZDialog) ShadowDialog.getLatestDialog();
        SingleEditText code = prompt.findViewById(R.id.new_password);
        ImageView picture = detail.findViewById(R.id.ivMessageDetail);
        // a wrong code: refused, the prompt asks again (emptied) and no picture shows
        code.setText("ABCDEG");
        click(prompt.getPositiveButton());
        assertTrue(Jobs.waitFor(() -> prompt.isShowing() && code.getText().length() == 0));
        assertFalse(picture.getDrawable() instanceof BitmapDrawable);
        // the device's code: the picture shows, here and in the list's row
        code.setText("ABCDEF");
        click(prompt.getPositiveButton());
        assertTrue(Jobs.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));
        assertFalse(prompt.isShowing());
        assertTrue(Jobs.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void robotAlarmListShowsTheRobotsAlarmsAndDeletesOne() {
        addMessage(502, 10 * 60 * 1000L, 1, "10000", "R00000004");
        Bundle extras = new Bundle();
        extras.putString("messageType", "");
        extras.putBoolean("isBs1", true);
        Activity a = Jobs.open("/message/YsMessageBs1ListActivity", extras);
        assertTrue(Jobs.waitFor(() -> rows(a).size() == 1 && Screens.texts(a).contains("扫地机器人")));
        assertFalse(Screens.texts(a).contains("前门摄像机"));

        click(a.findViewById(R.id.btnEdit));
        click(rows(a).get(0));
        click(shown(a, R.id.btnBottomLeft));
        click(((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        assertTrue(Jobs.waitFor(() -> State.messages.size() == 1 && rows(a).isEmpty()));
        assertEquals(500, State.messages.get(0).id);
    }

    @Test
    public void serverErrorsShowTheRetryPromptOrTheServersMessage() {
        StubServer.route("POST", "/api/msg/v2/list", r -> {
            throw new StubServer.HttpError(500, StubServer.fail("500", "busy"));
        });
        Activity a = Jobs.open("/message/YsMessageListActivity", null);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("加载失败，点击重试")));
        PushMessageEndpoints.register();
        click(a.findViewById(R.id.llRetryLoading));
        assertTrue(Jobs.waitFor(() -> rows(a).size() == 1));

        // a refused delete keeps the row and shows the server's message
        StubServer.route("POST", "/api/msg/delete/batch", r -> StubServer.fail("403", "无权删除"));
        click(a.findViewById(R.id.btnEdit));
        click(rows(a).get(0));
        click(shown(a, R.id.btnBottomLeft));
        click(((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        assertTrue(Jobs.waitFor(() -> "无权删除".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows(a).size());
        assertEquals(1, State.messages.size());

        // a message that is gone: the detail shows the server's message
        Bundle extras = new Bundle();
        extras.putLong("id", 999);
        Jobs.open("/message/YsMessageDetailActivity", extras);
        assertTrue(Jobs.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void savesTheAlarmPictureFromTheDetailMenu() {
        State.messages.get(0).picUrl = "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARGDiPwMAHfAD/aAzCYkAAAAASUVORK5CYII=";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle extras = new Bundle();
        extras.putLong("id", 500);
        Activity detail = Jobs.open("/message/YsMessageDetailActivity", extras);
        assertTrue(Jobs.waitFor(() -> {
            ImageView picture = detail.findViewById(R.id.ivMessageDetail);
            return picture != null && picture.getDrawable() instanceof BitmapDrawable;
        }));
        click(detail.findViewById(R.id.ibMenu));
        click(popupView(R.id.tvMenuDownload));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File dir = new File(FileUtil.getRecordFilePathDir());
        assertTrue(Jobs.waitFor(() -> {
            String[] files = dir.list();
            return files != null && Arrays.stream(files).anyMatch(f -> f.contains("C00000001") && f.endsWith(".jpg"));
        }));
    }

    @Test
    public void messageTabOfTheVideoAppListsAndMarksAllRead() {
        Activity app = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        // the permissions loaded (message tab: permission 9), then the user picks the message tab
        assertTrue(Jobs.waitFor(() -> PermissionManager.getInstance().hasPermission(9)));
        View tab = null;
        for (View v : textViews(app.getWindow().getDecorView())) if ("消息".contentEquals(((TextView) v).getText())) tab = v;
        assertNotNull(tab);
        View clickable = tab;
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        click(clickable);
        assertTrue(Jobs.waitFor(() -> rows(app).size() == 1 && Screens.texts(app).contains("前门摄像机")));

        // edit without a selection: the bar over the screen reads all the messages
        click(app.findViewById(R.id.btnEdit));
        click(shown(app, R.id.btnBottomRight));
        assertTrue(Jobs.waitFor(() -> "1".equals(State.messages.get(0).isRead)));
        assertTrue(seen("/api/msg/update/read/all"));
    }

    @Test
    public void pullingUpAtTheEndOfTheListLoadsPageTwo() {
        // 16 alarms: the 15 newest fill page 1 (with each day's spacer and header row), the seeded one is page 2
        for (int i = 0; i < 15; i++) addMessage(510 + i, (i + 2) * 60 * 1000L, 1, "10000", "C00000002");
        Activity a = Jobs.open("/message/YsMessageListActivity", null);
        View pull = a.findViewById(R.id.pullToRefreshRecyclerView);
        RecyclerView list = find(pull);
        assertTrue(Jobs.waitFor(() -> rows(a).size() > 0));
        scrollToEnd(list);
        assertFalse(Screens.texts(a).contains("前门摄像机"));
        int page1 = list.getAdapter().getItemCount();
        pullUp(pull);
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() > page1));
        scrollToEnd(list);
        assertTrue(Screens.texts(a).contains("前门摄像机"));
    }

    @Test
    public void deletingTheLastDaysOnlyAlarmLeavesNoEmptyDayAndPullingUpLoadsOn() {
        // page 1: today's 14 alarms and, at its end, yesterday's only one; page 2: an older one
        for (int i = 0; i < 13; i++) addMessage(560 + i, (i + 2) * 60 * 1000L, 1, "10000", "C00000002");
        addMessage(580, 26 * 60 * 60 * 1000L, 1, "10000", "C00000002");
        addMessage(581, 50 * 60 * 60 * 1000L, 1, "10000", "C00000002");
        Activity a = Jobs.open("/message/YsMessageListActivity", null);
        View pull = a.findViewById(R.id.pullToRefreshRecyclerView);
        RecyclerView list = find(pull);
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() == 19));
        click(a.findViewById(R.id.btnEdit));
        scrollToEnd(list);
        List<View> shownRows = rows(a);
        click(shownRows.get(shownRows.size() - 1));
        click(shown(a, R.id.btnBottomLeft));
        click(((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        // yesterday's spacer and header go with its alarm
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() == 16));
        // out of editing, the pull-up at the end asks for the next page (its cursor the last alarm)
        click(a.findViewById(R.id.btnEdit));
        scrollToEnd(list);
        int asked = StubServer.seen().size();
        pullUp(pull);
        assertTrue(Jobs.waitFor(() -> StubServer.seen().stream().skip(asked).anyMatch(s -> s.path.equals("/api/msg/v2/list"))));
    }

    @Test
    public void robotAlarmListLoadsItsSecondPage() {
        // 16 robot alarms: the 15 newest fill page 1 (with each day's spacer and header row), the oldest is page 2
        for (int i = 0; i < 16; i++) addMessage(530 + i, (i + 2) * 60 * 1000L, 1, "10000", "R00000004");
        State.messages.get(State.messages.size() - 1).deviceName = "扫地机器人二号";
        Bundle extras = new Bundle();
        extras.putString("messageType", "");
        extras.putBoolean("isBs1", true);
        Activity a = Jobs.open("/message/YsMessageBs1ListActivity", extras);
        View pull = a.findViewById(R.id.pullToRefreshRecyclerView);
        RecyclerView list = find(pull);
        assertTrue(Jobs.waitFor(() -> rows(a).size() > 0));
        scrollToEnd(list);
        assertFalse(Screens.texts(a).contains("扫地机器人二号"));
        int page1 = list.getAdapter().getItemCount();
        pullUp(pull);
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() > page1));
        scrollToEnd(list);
        assertTrue(Screens.texts(a).contains("扫地机器人二号"));
    }

    /** The user's pull-up at the list's end, past the footer's height, released. */
    public static void pullUp(View pull) {
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 40, y - 300, y - 300};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
    }

    public static void scrollToEnd(RecyclerView list) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<View> textViews(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
