package com.ys7.enterprise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.setting.service.PlayService;
import com.ys7.enterprise.setting.ui.workmode.WorkModePlanEditActivity;
import com.ys7.enterprise.setting.ui.workmode.WorkModePlanListActivity;
import com.ys7.enterprise.setting.ui.workmode.WorkModeScheduleSettingActivity;
import com.ys7.enterprise.setting.ui.workmode.WorkModeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.SettingEndpoints;
import server.VideoSettingEndpoints;
import server.State;
import server.StubServer;

/** The device and channel settings, each opened as its callers open it and run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Logged in as after an earlier run, with what the app sets up once logged in: the player SDK (on the stand-in
     * server, as the debug host setting does) and the member's menu permissions, which the workbench loads at start.
     */
    @Before
    public void setUp() {
        Jobs.loggedIn();
        CustomUtil.debugEnabled = true;
        YsCoreSDK.getInstance().initEZOpenSDK();
        PermissionManager.getInstance().initPermissions();
        assertTrue(Jobs.waitFor(() -> SPUtil.getString("KEY_PERMISSION", (String) null) != null));
        nextClick();
    }

    private static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof String) b.putString(k, (String) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof Boolean) b.putBoolean(k, (Boolean) v);
            else if (v instanceof android.os.Parcelable) b.putParcelable(k, (android.os.Parcelable) v);
            else b.putSerializable(k, (java.io.Serializable) v);
        }
        return b;
    }

    private static boolean seen(String method, String path) {
        for (StubServer.Seen s : StubServer.seen()) {
            if (s.method.equals(method) && s.path.equals(path) && s.status == 200) return true;
        }
        return false;
    }

    private static String query(String method, String path) {
        String q = null;
        for (StubServer.Seen s : StubServer.seen()) {
            if (s.method.equals(method) && s.path.equals(path)) q = s.query;
        }
        return q;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text as the user taps it: the nearest clickable view holding it. */
    private static void tap(Activity a, String text) {
        assertTrue(text, Jobs.waitFor(() -> withText(a.getWindow().getDecorView(), text) != null));
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app's single-click filter (300 ms of wall time) pass the next click. */
    private static void nextClick() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle(100);
    }

    /** The device settings of a camera, opened from the device list; the arming row's name, the light switch and the rename row. */
    @Test
    public void deviceSettingsSwitchTheLightAndOpenRename() {
        State.device("C00000001").defence = 0;
        Activity a = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000001", "DEVICE_NAME", "前门摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4001L, "IS_NVR", false, "IS_TRUST", false));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains(server.VideoSettingEndpoints.CURRENT_VERSION)));
        // the model as the server holds it
        assertTrue(Screens.texts(a).contains("C6(C00000001)"));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).containsAll(List.of("布防", "关"))));
        // armed on the arming screen: the row follows, and a page opened again reads 开 from the device
        a.findViewById(R.id.llDefence).performClick();
        Activity arming = Screens.start(Screens.next(2000));
        arming.findViewById(R.id.btnDefence).performClick();
        assertTrue(Jobs.waitFor(() -> State.device("C00000001").defence == 1));
        assertTrue(Jobs.waitFor(() -> "开".contentEquals(((TextView) a.findViewById(R.id.tvDefenceState)).getText())));
        Activity again = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000001", "DEVICE_NAME", "前门摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4001L, "IS_NVR", false, "IS_TRUST", false));
        assertTrue(Jobs.waitFor(() -> Screens.texts(again).containsAll(List.of("布防", "开"))));

        nextClick();
        a.findViewById(R.id.btnLampStatus).performClick();
        assertTrue(Jobs.waitFor(() -> seen("POST", "/api/lapp/device/light/switch/set")));

        nextClick();
        tap(a, "前门摄像机");
        Intent next = Screens.next(2000);
        assertEquals("com.ys7.enterprise.setting.ui.ModifyChannelNameActivity", next.getComponent().getClassName());
        assertEquals("C00000001", next.getStringExtra("DEVICE_SERIAL"));
        assertEquals("前门摄像机", next.getStringExtra("DEVICE_NAME"));
        assertFalse(next.getBooleanExtra("MODIFY_DEVICE", true));
    }

    /** A cloud plan near its end shows the days left, as its start and expiry give them. */
    @Test
    public void deviceSettingsCountTheCloudPlansDaysLeft() {
        long day = 24 * 3600_000L;
        State.device("C00000002").cloudStartTime = System.currentTimeMillis() - 25 * day;
        State.device("C00000002").cloudExpireTime = System.currentTimeMillis() + 5 * day;
        Activity a = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4011L));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("剩余5天到期")));
    }

    /** An offline device's settings show its name and delete row, but not the rows only an online device serves. */
    @Test
    public void offlineDeviceSettingsHideTheOnlineRows() {
        State.device("C00000002").status = 0;
        try {
            Activity a = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                    "CAMERA_NO", 1, "CAMERA_ID", 4011L));
            assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("C3(C00000002)")));
            List<String> texts = Screens.texts(a);
            assertTrue(texts.containsAll(List.of("仓库摄像机", a.getString(R.string.ys_offline), a.getString(R.string.ys_delete_txt))));
            assertFalse(texts.contains(a.getString(R.string.ys_device_lamp_status)));
            assertFalse(texts.contains(a.getString(R.string.ys_device_tone)));
        } finally {
            State.device("C00000002").status = 1;
        }
    }

    /** A channel not yet activated is activated from its settings after the quota is checked. */
    @Test
    public void channelActivatedAgainstTheQuota() {
        Activity a = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4011L));
        String off = a.getString(R.string.ys_sets_active_status_off);
        TextView status = a.findViewById(R.id.tvActiveStatus);
        assertTrue(Jobs.waitFor(() -> off.contentEquals(status.getText())));
        a.findViewById(R.id.llActiveStatus).performClick();
        assertTrue(Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EZDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEzDialogPositive).performClick();
        assertTrue(Jobs.waitFor(() -> VideoSettingEndpoints.serviceStatus("C00000002", 1) == 1));
        assertTrue(Jobs.waitFor(() -> a.getString(R.string.ys_sets_active_status_on).contentEquals(status.getText())));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvEzDialogTitle);
        assertEquals(a.getString(R.string.ys_video_player_active_succeed_title), String.valueOf(title == null ? null : title.getText()));
    }

    /** A channel of the NVR deleted from its settings after the confirmation. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void channelDeleted() {
        State.Channel kept = State.device("N00000003").channels.get(3);
        try {
            Activity a = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "N00000003", "DEVICE_NAME", "录像机-通道4",
                    "CAMERA_NO", 4, "CAMERA_ID", 4024L, "IS_NVR", true));
            assertTrue(Screens.reachable(a.findViewById(R.id.llDelete)));
            tap(a, a.getString(R.string.ys_delete_txt));
            EZDialog confirm = (EZDialog) ShadowDialog.getLatestDialog();
            confirm.getPositiveButton().performClick();
            assertTrue(Jobs.waitFor(a::isFinishing));
            assertEquals(a.getString(R.string.ys_iamges_detail_delete_file_seccess), ShadowToast.getTextOfLatestToast());
            assertEquals(3, State.device("N00000003").channels.size());
        } finally {
            if (!State.device("N00000003").channels.contains(kept)) State.device("N00000003").channels.add(kept);
        }
    }

    /** A channel of the NVR picked in its channel list; its switch hides the channel on the server. */
    @Test
    public void channelSettingsHideTheChannel() {
        Activity list = Jobs.open("/setting/CameraListActivity", extras("DEVICE_SERIAL", "N00000003"));
        tap(list, "录像机-通道2");
        Intent next = Screens.next(2000);
        assertEquals("com.ys7.enterprise.setting.ui.CameraSettingActivity", next.getComponent().getClassName());
        Activity a = Screens.start(next);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("录像机-通道2")));
        assertTrue(Screens.texts(a).containsAll(List.of("DS-7804(N00000003)", "未开通")));

        a.findViewById(R.id.btnSwitch).performClick();
        assertTrue(Jobs.waitFor(() -> seen("POST", "/api/resource/camera/display")));
        assertTrue(Jobs.waitFor(() -> !a.findViewById(R.id.btnSwitch).isSelected()));
    }

    /** A channel's details show its model, and its settings its cloud plan's expiry, as the server holds them. */
    @Test
    public void channelDetailsShowModelAndCloudExpiry() {
        Activity detail = Jobs.open("/setting/ChannelDetailActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> Screens.texts(detail).contains("C00000002 / 1\nCS-C3\n在线")));
        Activity a = Jobs.open("/setting/CameraSettingActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        String expiry = String.format("正常使用中(%1$tY-%1$tm-%1$td到期)", State.device("C00000002").cloudExpireTime);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains(expiry)));
    }

    /** After an NVR was added, the channels to keep are chosen; none chosen is refused. */
    @Test
    public void chooseChannelsAfterAddingTheNvr() {
        Activity a = Jobs.open("/setting/ChooseCameraActivity", extras("DEVICE_SERIAL", "N00000003",
                "CAMERA_CHOOSE_MODE_ADD", true, "DEVICE_ADD", true));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("录像机-通道4")));
        a.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请至少选择一个通道", ShadowToast.getTextOfLatestToast());

        tap(a, "录像机-通道1");
        nextClick();
        tap(a, "录像机-通道3");
        assertEquals("确定(2)", ((TextView) a.findViewById(R.id.btnConfirm)).getText().toString());
        nextClick();
        a.findViewById(R.id.btnConfirm).performClick();
        Intent next = Screens.next(5000);
        assertNotNull(next);
        assertTrue(seen("POST", "/api/resource/camera/display"));
        assertEquals("com.ys7.enterprise.linking.ui.ChangeDeviceNameActivity", next.getComponent().getClassName());
        assertEquals("N00000003", next.getStringExtra("DEVICE_SERIAL"));
        assertTrue(a.isFinishing());
    }

    /** The NVR's own settings show its firmware and disk, and lead to its channel list. */
    @Test
    public void nvrSettingsShowVersionAndOpenChannels() {
        DeviceInfoBean nvr = new com.google.gson.Gson().fromJson("{\"deviceSerial\":\"N00000003\",\"deviceName\":\"录像机\","
                + "\"model\":\"DS-7804\",\"status\":1,\"isNvr\":1}", DeviceInfoBean.class);
        Activity a = Jobs.open("/setting/NvrSettingActivity", extras("DEVICE_BEAN", nvr));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains(server.VideoSettingEndpoints.CURRENT_VERSION)));
        assertTrue(Screens.texts(a).contains("DS-7804(N00000003)"));
        tap(a, a.getString(R.string.ys_nvr_camera_manage));
        Intent next = Screens.next(2000);
        assertEquals("com.ys7.enterprise.setting.ui.CameraListActivity", next.getComponent().getClassName());
        assertEquals("N00000003", next.getStringExtra("DEVICE_SERIAL"));
    }

    /** The device's card formatted from the storage screen by a member whose last menu permission is the format one (30). */
    @Test
    public void cardFormattedFromStorage() {
        StubServer.route("POST", "/api/user/member/app/menu/info", r -> {
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            for (int p : new int[]{17, 29, 30}) {
                com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                o.addProperty("permission", p);
                data.add(o);
            }
            return StubServer.ok(data);
        });
        try {
            Activity storage = Jobs.open("/setting/DeviceStorageSettingActivity", extras("DEVICE_SERIAL", "C00000001", "CAMERA_NO", 1));
            storage.findViewById(R.id.llStorage).performClick();
            Activity disks = Screens.start(Screens.next(2000));
            assertTrue(Jobs.waitFor(() -> Screens.texts(disks).contains(disks.getString(R.string.ys_device_storage_sd_card_state_ok))));
            tap(disks, disks.getString(R.string.setting_disk_format));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnEzDialogPositive).performClick();
            assertTrue(Jobs.waitFor(() -> seen("GET", "/sdk/storage/format")));
            assertTrue(Jobs.waitFor(() -> Screens.texts(disks).contains("正在初始化...0%")));
        } finally {
            server.ShellEndpoints.register();
        }
    }

    /** The format button shows for a member whose permission 30 is followed by another one. */
    @Test
    public void formatShownWhenPermission30IsNotLast() {
        StubServer.route("POST", "/api/user/member/app/menu/info", r -> {
            com.google.gson.JsonArray data = new com.google.gson.JsonArray();
            for (int p : new int[]{30, 17}) {
                com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                o.addProperty("permission", p);
                data.add(o);
            }
            return StubServer.ok(data);
        });
        try {
            Activity storage = Jobs.open("/setting/DeviceStorageSettingActivity", extras("DEVICE_SERIAL", "C00000001", "CAMERA_NO", 1));
            storage.findViewById(R.id.llStorage).performClick();
            Activity disks = Screens.start(Screens.next(2000));
            assertTrue(Jobs.waitFor(() -> Screens.texts(disks).contains(disks.getString(R.string.ys_device_storage_sd_card_state_ok))));
            assertTrue(Jobs.waitFor(() -> Screens.texts(disks).contains(disks.getString(R.string.setting_disk_format))));
        } finally {
            server.ShellEndpoints.register();
        }
    }

    /** The plan list opened without a plan bean (allowed) shows the device's enabled plan. */
    @Test
    public void planListOpenedWithoutItsBean() {
        boolean[] saved = new boolean[1];
        com.ys7.enterprise.http.api.impl.OpenSdkApi.setDefenceMorePlan("C00000001", 1, 1,
                "[{\"startTime\":\"08:00\",\"endTime\":\"22:00\",\"week\":\"0,6\"}]",
                new com.ys7.enterprise.http.callback.YsCallback<com.ys7.enterprise.http.response.VoiceBaseResponse>() {
                    @Override
                    public void onNext(com.ys7.enterprise.http.response.VoiceBaseResponse r) {
                        saved[0] = true;
                    }
                });
        assertTrue(Jobs.waitFor(() -> saved[0]));
        Activity plans = Jobs.open("/setting/DeviceDefencePlanSettingActivity", extras("DEVICE_SERIAL", "C00000001", "CAMERA_NO", 1));
        // the add button shows before the plans arrive, so the wait is on the list
        assertTrue(Jobs.waitFor(() -> ((android.widget.ListView) plans.findViewById(R.id.ezListView)).getAdapter().getCount() == 1));
        assertEquals(View.VISIBLE, plans.findViewById(R.id.llAddPlan).getVisibility());
    }

    /** A hidden channel shown again: channel list, its hidden list, then the choice of hidden channels. */
    @Test
    public void hiddenChannelShownAgain() {
        boolean[] hidden = new boolean[1];
        com.ys7.enterprise.http.api.impl.DeviceApi.setCameraDisplay("N00000003", "3", 1, 0,
                new com.ys7.enterprise.http.callback.YsCallback<com.ys7.enterprise.http.response.BaseResponse>() {
                    @Override
                    public void onNext(com.ys7.enterprise.http.response.BaseResponse r) {
                        hidden[0] = r.succeed();
                    }
                });
        assertTrue(Jobs.waitFor(() -> hidden[0]));

        Activity list = Jobs.open("/setting/CameraListActivity", extras("DEVICE_SERIAL", "N00000003"));
        assertTrue(Jobs.waitFor(() -> Screens.texts(list).contains("录像机-通道4")));
        assertFalse(Screens.texts(list).contains("录像机-通道3"));
        list.findViewById(R.id.tvTitleBarRight).performClick();
        Activity del = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> Screens.texts(del).contains("录像机-通道3")));
        del.findViewById(R.id.tvAdd).performClick();
        Activity choose = Screens.start(Screens.next(2000));
        tap(choose, "录像机-通道3");
        nextClick();
        choose.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Jobs.waitFor(choose::isFinishing));
        assertTrue(Jobs.waitFor(() -> !Screens.texts(del).contains("录像机-通道3")));
        assertTrue(Jobs.waitFor(() -> Screens.texts(list).contains("录像机-通道3")));
    }

    /** The card's recording mode switched from all day to alarm only on the storage screen's mode row. */
    @Test
    public void recordModeSwitched() {
        Activity storage = Jobs.open("/setting/DeviceStorageSettingActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        storage.findViewById(R.id.llRecordMode).performClick();
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mTvFullVideoSelect).getVisibility());
        a.findViewById(R.id.ll_warn).performClick();
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.mTvWarnSelect).getVisibility() == View.VISIBLE));
        assertEquals(Integer.valueOf(0), SettingEndpoints.RECORD_MODES.get("C00000002/1"));
    }

    /** A channel renamed; an empty name sends nothing. */
    @Test
    public void renameTheChannel() {
        Activity a = Jobs.open("/setting/ModifyChannelNameActivity", extras("DEVICE_SERIAL", "C00000002",
                "DEVICE_NAME", "仓库摄像机", "CAMERA_NO", 1, "MODIFY_DEVICE", false));
        EditText name = a.findViewById(R.id.etName);
        assertEquals("仓库摄像机", name.getText().toString());
        View save = withText(a.getWindow().getDecorView(), "保存");
        name.setText("");
        save.performClick();
        assertEquals(a.getString(R.string.ys_modify_nickname_empty_tip), ShadowToast.getTextOfLatestToast());

        nextClick();
        name.setText("后门摄像机");
        save.performClick();
        assertTrue(Jobs.waitFor(a::isFinishing));
        assertEquals("后门摄像机", State.device("C00000002").channels.get(0).channelName);
    }

    /** The firmware upgrade, opened from the device settings' version row, runs to the new version. */
    @Test
    public void upgradeTheFirmware() {
        Activity settings = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4011L));
        assertTrue(Jobs.waitFor(() -> Screens.texts(settings).contains(server.VideoSettingEndpoints.CURRENT_VERSION)
                && ((TextView) settings.findViewById(R.id.tvDeviceSerial)).getText().toString().contains("C00000002")));
        settings.findViewById(R.id.llVersion).performClick();
        Activity a = Screens.start(Screens.next(2000));
        assertEquals("DeviceUpgradeActivity", a.getClass().getSimpleName());
        TextView current = a.findViewById(R.id.tvCurrentVersion);
        assertEquals(server.VideoSettingEndpoints.CURRENT_VERSION, current.getText().toString());
        assertEquals(server.VideoSettingEndpoints.LATEST_VERSION, ((TextView) a.findViewById(R.id.tvNewestVersion)).getText().toString());

        int before = StubServer.seen().size();
        tap(a, a.getString(R.string.ys_device_upgrade_txt));
        assertTrue(Jobs.waitFor(() -> StubServer.seen().subList(before, StubServer.seen().size()).stream()
                .anyMatch(x -> x.path.equals("/api/device/upgrade"))));
        idle(6000);
        idle(3000);
        assertTrue(Jobs.waitFor(() -> server.VideoSettingEndpoints.LATEST_VERSION.contentEquals(current.getText())));
        assertEquals(a.getString(R.string.ys_device_upgrade_done), ((TextView) a.findViewById(R.id.tvUpgradeStatus)).getText().toString());
    }

    /** Arming switched on from the arming screen; its plan row opens the plan list, where a slot is added. */
    @Test
    public void armTheDeviceAndOpenThePlan() {
        Activity a = Jobs.open("/setting/DeviceDefenceSettingActivity", extras("DEVICE_SERIAL", "C00000001",
                "CAMERA_NO", 1, "DEVICE_DEFENCE", 0));
        a.findViewById(R.id.btnDefence).performClick();
        assertTrue(Jobs.waitFor(() -> State.device("C00000001").defence == 1));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.llDefencePlan).isShown()));
        a.findViewById(R.id.llDefencePlan).performClick();
        Activity plans = Screens.start(Screens.next(2000));
        assertEquals("DeviceDefencePlanSettingActivity", plans.getClass().getSimpleName());

        // a slot added on the schedule screen: Monday and Sunday, 08:00 to 22:00, days 0-6 as the plan's table counts them
        nextClick();
        plans.findViewById(R.id.llAddPlan).performClick();
        Activity slot = Screens.start(Screens.next(2000));
        slot.findViewById(R.id.tvMom).performClick();
        slot.findViewById(R.id.tvSun).performClick();
        slot.findViewById(R.id.tvSave).performClick();
        assertTrue(Jobs.waitFor(slot::isFinishing));
        String put = java.net.URLDecoder.decode(query("PUT", "/api/route/deviceConfig/toB/v3/devconfig/v1/defence"), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(put, put.contains("enable=1") && put.contains("\"week\":\"0,6\""));
        assertTrue(Jobs.waitFor(() -> plans.findViewById(R.id.llScheduleTable).getVisibility() == View.VISIBLE));
        assertEquals(1, ((android.widget.ListView) plans.findViewById(R.id.ezListView)).getAdapter().getCount());

        // a second slot, on Wednesday: the table fills the columns of both plans' days
        nextClick();
        plans.findViewById(R.id.llAddPlan).performClick();
        Activity second = Screens.start(Screens.next(2000));
        second.findViewById(R.id.tvWed).performClick();
        second.findViewById(R.id.tvSave).performClick();
        View table = plans.findViewById(R.id.viewScheduleTable);
        java.util.Set<Integer> columns = new java.util.TreeSet<>();
        android.graphics.Canvas canvas = new android.graphics.Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                columns.add(Math.round(left * 7 / table.getWidth()));
            }
        };
        assertTrue(Jobs.waitFor(() -> {
            columns.clear();
            table.draw(canvas);
            return columns.toString().equals("[0, 2, 6]");
        }));
    }

    /** The detection sensitivity, opened from the arming screen, dragged to 5 (high). */
    @Test
    public void sensitivitySet() {
        Activity arming = Jobs.open("/setting/DeviceDefenceSettingActivity", extras("DEVICE_SERIAL", "C00000002",
                "CAMERA_NO", 1, "DEVICE_DEFENCE", 1));
        arming.findViewById(R.id.llSensibility).performClick();
        Activity a = Screens.start(Screens.next(2000));
        TextView level = a.findViewById(R.id.tv_sensibility);
        assertTrue(Jobs.waitFor(() -> "中".contentEquals(level.getText())));
        android.widget.SeekBar bar = a.findViewById(R.id.seek_bar);
        bar.setProgress(5);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        assertTrue(Jobs.waitFor(() -> "高".contentEquals(level.getText())));
        assertEquals(Integer.valueOf(5), SettingEndpoints.SENSITIVITY.get("C00000002"));
    }

    /** The alarm remind switched on from the arming screen's alarm sound row. */
    @Test
    public void alarmRemindSwitchedOn() {
        Activity arming = Jobs.open("/setting/DeviceDefenceSettingActivity", extras("DEVICE_SERIAL", "C00000002",
                "CAMERA_NO", 1, "DEVICE_DEFENCE", 1));
        arming.findViewById(R.id.llSetDeviceRemindContainer).performClick();
        Activity a = Screens.start(Screens.next(2000));
        a.findViewById(R.id.btnDefence).performClick();
        assertTrue(Jobs.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Integer.valueOf(1), SettingEndpoints.SWITCH_STATUS.get("C00000002/1/301"));
    }

    /** The remind settings, reached from a device's settings and its arming screen, show the rows and 保存 that its capabilities allow; a saved mode reads back. */
    @Test
    public void remindSettingsShowWhatTheDeviceSupports() {
        for (String serial : new String[]{"C00000002", "C00000001"}) {
            Activity settings = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", serial, "CAMERA_NO", 1, "CAMERA_ID", 4001L));
            assertTrue(Jobs.waitFor(() -> Screens.texts(settings).stream().anyMatch(t -> t.endsWith("(" + serial + ")"))));
            nextClick();
            settings.findViewById(R.id.llDefence).performClick();
            Activity arming = Screens.start(Screens.next(2000));
            tap(arming, "告警声音");
            Activity remind = Screens.start(Screens.next(2000));
            // C00000002 has the alarm voice, custom voice and light remind capabilities; C00000001 none of them
            int shown = serial.equals("C00000002") ? View.VISIBLE : View.GONE;
            for (int row : new int[]{R.id.llDefenceDetection, R.id.llSetDeviceRemindContainer, R.id.llDefenceLight}) {
                assertEquals(serial, shown, remind.findViewById(row).getVisibility());
            }
            // the light remind's switch shows with its row; the volume (a capability the arming screen does not pass) not
            assertEquals(serial, shown == View.VISIBLE, remind.findViewById(R.id.btnDefence).isShown());
            assertFalse(remind.findViewById(R.id.mSeekBarVoice).isShown());
            assertEquals(shown == View.VISIBLE, Screens.texts(remind).contains("保存"));
            if (shown == View.VISIBLE) {
                nextClick();
                remind.findViewById(R.id.llDefenceDetectionDefault).performClick();
                nextClick();
                tap(remind, "保存");
                // the default alarm chosen and saved
                assertTrue(Jobs.waitFor(remind::isFinishing));
                assertEquals("1/0", SettingEndpoints.ALARM_SOUNDS.get(serial));
                // the arming screen's row names the saved mode, and the remind screen opened again ticks it
                assertTrue(Jobs.waitFor(() -> "默认报警提醒".contentEquals(((TextView) arming.findViewById(R.id.tvSetDeviceRemind)).getText())));
                nextClick();
                tap(arming, "告警声音");
                assertTrue(Screens.start(Screens.next(2000)).findViewById(R.id.ivSelectedDefault).isShown());
            }
        }
    }

    /** A custom voice chosen as the alarm sound and saved; the remind screen opened again names it. */
    @Test
    public void alarmVoiceChosenReadsBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        Bundle remindExtras = extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1, "isSupportSupportAlarmVoice", true, "isSupportCustomVoice", true);
        try {
            Activity remind = Jobs.open("/setting/DeviceRemindSettingActivity", remindExtras);
            remind.findViewById(R.id.llSetDeviceRemindContainer).performClick();
            Activity voices = Screens.start(Screens.next(2000));
            nextClick();
            tap(voices, "欢迎光临");
            voices.finish();
            assertEquals("欢迎光临", ((TextView) remind.findViewById(R.id.tvSetDeviceRemind)).getText().toString());
            nextClick();
            tap(remind, "保存");
            assertTrue(Jobs.waitFor(remind::isFinishing));

            Activity again = Jobs.open("/setting/DeviceRemindSettingActivity", remindExtras);
            assertTrue(Jobs.waitFor(() -> "欢迎光临".contentEquals(((TextView) again.findViewById(R.id.tvSetDeviceRemind)).getText())));
        } finally {
            SettingEndpoints.ALARM_SOUNDS.remove("C00000002");
        }
    }

    /** The device's custom alarm voices listed from the server, one deleted. */
    @Test
    public void customVoicesListedAndDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        Activity a = Jobs.open("/setting/CustomPromptSoundActivity", extras("DEVICE_SERIAL", "C00000001", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("欢迎光临")));
        View row = withText(a.getWindow().getDecorView(), "门铃");
        while (row.findViewById(R.id.btnVoiceDelete) == null) row = (View) row.getParent();
        row.findViewById(R.id.btnVoiceDelete).performClick();
        assertTrue(Jobs.waitFor(() -> seen("DELETE", "/api/route/voice/v3/devices/voices")));
        assertTrue(Jobs.waitFor(() -> !Screens.texts(a).contains("门铃")));
        assertEquals(1, SettingEndpoints.VOICES.get("C00000001").size());
    }

    /** A voice recorded on the voice screen, named, uploaded and added to the device; then renamed. */
    @Test
    public void voiceRecordedAddedAndRenamed() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        Activity a = Jobs.open("/setting/CustomPromptSoundActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("欢迎光临")));
        View record = a.findViewById(R.id.ll_touch_recorder);
        long t = android.os.SystemClock.uptimeMillis();
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        android.app.Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.etVoiceName)).setText("前台");
        named.findViewById(R.id.tvSave).performClick();
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("前台")));
        assertEquals(1, SettingEndpoints.UPLOADS.size());
        assertEquals(3, SettingEndpoints.VOICES.get("C00000002").size());

        nextClick();
        View row = withText(a.getWindow().getDecorView(), "门铃");
        while (row.findViewById(R.id.btnVoiceRename) == null) row = (View) row.getParent();
        row.findViewById(R.id.btnVoiceRename).performClick();
        ((EditText) named.findViewById(R.id.etVoiceName)).setText("门铃二");
        nextClick();
        named.findViewById(R.id.tvSave).performClick();
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("门铃二")));
        assertEquals("门铃二", SettingEndpoints.VOICES.get("C00000002").get(0).get("voiceName").getAsString());
    }

    /** A timed prompt-voice plan added from the sound plan list (08:00-22:00 every day) with a custom voice picked. */
    @Test
    public void soundPlanAdded() {
        Activity list = Jobs.open("/setting/DeviceSoundPlanSettingActivity", extras("DEVICE_SERIAL", "C00000001", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> seen("POST", "/api/resource/device/voice/plan/get")));
        list.findViewById(R.id.btn_add_plan).performClick();
        Activity add = Screens.start(Screens.next(2000));

        // the voice picked (and played) on the voice choice screen
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        tap(add, "提示音");
        Activity pick = Screens.start(Screens.next(2000));
        nextClick();
        tap(pick, "欢迎光临");
        pick.finish();
        assertEquals("欢迎光临", ((TextView) add.findViewById(R.id.tv_time_prompt_sound_type)).getText().toString());

        nextClick();
        tap(add, "保存");
        assertTrue(Jobs.waitFor(add::isFinishing));
        com.google.gson.JsonObject saved = SettingEndpoints.VOICE_PLANS.get("C00000001/1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("08:00", saved.get("startTime").getAsString());
        assertEquals("22:00", saved.get("endTime").getAsString());
        assertEquals("欢迎光临", saved.get("content").getAsString());
        assertTrue(Jobs.waitFor(() -> ((android.widget.ListView) list.findViewById(R.id.ezListView)).getAdapter().getCount() == 1));
    }

    /** Night vision switched to the default mode, written to the device config and read back when the screen and the settings page open again. */
    @Test
    public void nightVisionModeSet() {
        // the settings page of a camera that can set its night vision names the row 夜视
        Activity settings = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4011L));
        assertTrue(Jobs.waitFor(() -> settings.findViewById(R.id.llSetNightVisionContainer).isShown()));
        // a camera without the work-mode capability has no 工作模式 row
        assertFalse(settings.findViewById(R.id.llWorkMode).isShown());
        tap(settings, "夜视");
        Activity a = Screens.start(Screens.next(2000));
        // the stored mode read (its mark shows) before the user picks another
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.ivSelectedHuman).getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(a).containsAll(List.of("黑白夜视", "全彩夜视", "智能夜视")));
        tap(a, "全彩夜视");
        assertTrue(Jobs.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(SettingEndpoints.CONFIGS.get("C00000002/1/NightVision_Model").contains("\"graphicType\":1"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivSelectedDefault).getVisibility());
        Activity again = Jobs.open("/setting/NightVisionSettingActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> again.findViewById(R.id.ivSelectedDefault).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, again.findViewById(R.id.ivSelectedHuman).getVisibility());
        Activity reopened = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000002", "DEVICE_NAME", "仓库摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4011L));
        assertTrue(Jobs.waitFor(() -> "全彩夜视".contentEquals(((TextView) reopened.findViewById(R.id.tvSetNightVision)).getText())));
    }

    /** The main stream's encoding set to H.265 from the device settings' parameters row. */
    @Test
    public void codeStreamEncodingSet() {
        Activity settings = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000001", "DEVICE_NAME", "前门摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4001L));
        settings.findViewById(R.id.llParams).performClick();
        Activity a = Screens.start(Screens.next(2000));
        a.findViewById(R.id.ll_encode_type).performClick();
        android.widget.ListView types = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 1, 1);
        TextView encode = a.findViewById(R.id.tv_encode_type);
        assertTrue(Jobs.waitFor(() -> "H.265".contentEquals(encode.getText())));
        assertEquals("设置生效", ShadowToast.getTextOfLatestToast());
        assertEquals("H.265", SettingEndpoints.ENCODES.get("C00000001/1/main"));
    }

    /** The battery camera's work mode, shown on its settings page, switched; the plan mode without plans opens the plan list. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void workModeSwitchedAndPlanListOpened() {
        Activity settings = Jobs.open("/setting/DeviceSettingActivity", extras("DEVICE_SERIAL", "C00000001", "DEVICE_NAME", "前门摄像机",
                "CAMERA_NO", 1, "CAMERA_ID", 4001L));
        assertTrue(Jobs.waitFor(() -> settings.findViewById(R.id.llWorkMode).isShown()
                && "省电模式".contentEquals(((TextView) settings.findViewById(R.id.tvWorkMode)).getText())));
        tap(settings, "工作模式");
        Activity a = Screens.start(Screens.next(2000));
        tap(a, a.getString(R.string.ys_work_mode_performance_title));
        assertTrue(Jobs.waitFor(() -> Integer.valueOf(1).equals(SettingEndpoints.WORK_MODES.get("C00000001/1"))));

        nextClick();
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recyclerView)).scrollToPosition(4);
        idle(100);
        tap(a, a.getString(R.string.ys_work_mode_plan_title));
        Activity plans = Screens.start(Screens.next(2000));
        assertEquals(WorkModePlanListActivity.class, plans.getClass());
        // no plan yet: the empty view instead of the plan list
        assertTrue(Jobs.waitFor(() -> !plans.findViewById(R.id.scrollView).isShown() && plans.findViewById(R.id.llEmpty).isShown()));

        // a time slot added, its mode picked on the mode screen, then saved
        plans.findViewById(R.id.llAddPlan).performClick();
        Activity slot = Screens.start(Screens.next(2000));
        slot.findViewById(R.id.llWorkMode).performClick();
        Intent pick = shadowOf(slot).getNextStartedActivityForResult().intent;
        Activity modes = Screens.start(pick);
        nextClick();
        tap(modes, modes.getString(R.string.ys_work_mode_performance_title));
        assertTrue(modes.isFinishing());
        shadowOf(slot).receiveResult(pick, Activity.RESULT_OK, shadowOf(modes).getResultIntent());
        assertEquals(modes.getString(R.string.ys_work_mode_performance_title), ((TextView) slot.findViewById(R.id.tvWorkMode)).getText().toString());
        nextClick();
        tap(slot, "保存");
        assertTrue(Jobs.waitFor(slot::isFinishing));
        com.google.gson.JsonObject saved = SettingEndpoints.WORK_MODE_PLANS.get("C00000001/1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("08:00", saved.get("startTime").getAsString());
        assertEquals(1, saved.get("eventArg").getAsInt());
        assertTrue(Jobs.waitFor(() -> plans.findViewById(R.id.llScheduleTable).isShown()));
        // the plan's row shows its last line, the mode, whole
        idle(100);
        assertTrue(Screens.reachable(((android.widget.ListView) plans.findViewById(R.id.ezListView)).getChildAt(0).findViewById(R.id.tvWorkMode)));
    }

    /** The mode screen opened through its own helper is started for a result, so the tapped mode comes back to the opener. */
    @Test
    public void modeScreenOpenedByItsHelperReturnsThePick() {
        Activity slot = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WorkModeScheduleSettingActivity.class)
                .putExtra("device_serial", "C00000001").putExtra("channel_num", 1).putExtra("time_period_type", 0));
        WorkModePlanEditActivity.newInstance(slot, 0, 0x65);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(slot).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(0x65, pick.requestCode);
        Activity modes = Screens.start(pick.intent);
        nextClick();
        tap(modes, modes.getString(R.string.ys_work_mode_performance_title));
        shadowOf(slot).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(modes).getResultIntent());
        assertEquals(modes.getString(R.string.ys_work_mode_performance_title), ((TextView) slot.findViewById(R.id.tvWorkMode)).getText().toString());
    }

    /** The work-mode plan's rule on the slot screen: a slot overlapping a saved one on a shared day is refused before any request. */
    @Test
    public void overlappingSlotRefused() {
        WorkModeUtils.planList.add(new WorkModePlanResponse.WorkModePlanModel("07:00", "09:00", 1, new java.util.ArrayList<>(java.util.Arrays.asList("3"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkModeScheduleSettingActivity.class)
                .putExtra("device_serial", "C00000002").putExtra("channel_num", 1).putExtra("time_period_type", 0);
        Activity slot = Screens.start(intent);
        int requests = StubServer.seen().size();
        tap(slot, "保存");
        assertEquals("该时间段设置已存在，无需重复添加", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertEquals(1, WorkModeUtils.planList.size());
        assertEquals(requests, StubServer.seen().size());
    }

    /** A slot's begin picker opens at the slot's own minute, so confirming it unchanged keeps 08:30. */
    @Test
    public void beginPickerOpensAtTheSlotsMinute() {
        WorkModeUtils.planList.add(new WorkModePlanResponse.WorkModePlanModel("08:30", "22:00", 1, new java.util.ArrayList<>(java.util.Arrays.asList("3"))));
        Activity slot = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WorkModeScheduleSettingActivity.class)
                .putExtra("device_serial", "C00000001").putExtra("channel_num", 1).putExtra("time_period_type", 1).putExtra("position_in_plans", 0));
        slot.findViewById(R.id.llTimeBegin).performClick();
        nextClick();
        Screens.dialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("08:30", ((TextView) slot.findViewById(R.id.tvTimeBegin)).getText().toString());
    }

    /** A plan whose delete failed on the network stays in its row, so tapping that row edits that plan. */
    @Test
    public void planKeptInItsRowAfterAFailedDelete() {
        SettingEndpoints.WORK_MODE_PLANS.put("C00000001/1", com.google.gson.JsonParser.parseString("[{\"startTime\":\"08:00\",\"endTime\":\"09:00\","
                + "\"eventArg\":1,\"week\":[\"1\"]},{\"startTime\":\"10:00\",\"endTime\":\"11:00\",\"eventArg\":1,\"week\":[\"1\"]}]"));
        StubServer.route("POST", "/api/resource/device/workmode/plan/set", r -> {
            throw new StubServer.HttpError(500, StubServer.fail("500", "busy"));
        });
        try {
            Activity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WorkModePlanListActivity.class)
                    .putExtra("device_serial", "C00000001").putExtra("channel_num", 1).putExtra("work_mode_type", 4));
            android.widget.ListView rows = plans.findViewById(R.id.ezListView);
            assertTrue(Jobs.waitFor(() -> rows.getChildCount() == 2));
            rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
            ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
            assertTrue(Jobs.waitFor(() -> WorkModeUtils.planList.size() == 2));
            nextClick();
            tap(plans, "08:00 - 09:00");
            Activity slot = Screens.start(Screens.next(2000));
            assertEquals("08:00", ((TextView) slot.findViewById(R.id.tvTimeBegin)).getText().toString());
        } finally {
            SettingEndpoints.register();
        }
    }

    /** Server errors reach the user: arming, the firmware upgrade and the voice list of a device the server does not know. */
    @Test
    public void serverErrorsShowTheirMessage() {
        Activity arming = Jobs.open("/setting/DeviceDefenceSettingActivity", extras("DEVICE_SERIAL", "X404", "CAMERA_NO", 1, "DEVICE_DEFENCE", 0));
        arming.findViewById(R.id.btnDefence).performClick();
        assertTrue(Jobs.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(arming.findViewById(R.id.btnDefence).isSelected());

        ShadowToast.reset();
        Activity upgrade = Jobs.open("/setting/DeviceUpgradeActivity", extras("DEVICE_SERIAL", "X404", "DEVICE_NAME", "X404"));
        upgrade.findViewById(R.id.rlUpgradeButton).performClick();
        assertTrue(Jobs.waitFor(() -> "设备不存在 20002".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.llUpgradeFailed).getVisibility());

        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        Jobs.open("/setting/CustomPromptSoundActivity", extras("DEVICE_SERIAL", "X404", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Limits refused on the screen before any request: a fifth sound plan and a fifth work-mode slot. */
    @Test
    public void fifthPlanRefused() {
        com.google.gson.JsonArray four = new com.google.gson.JsonArray();
        for (int i = 0; i < 4; i++) {
            com.google.gson.JsonObject p = new com.google.gson.JsonObject();
            p.addProperty("startTime", String.format("%02d:00", 8 + 2 * i));
            p.addProperty("endTime", String.format("%02d:00", 9 + 2 * i));
            p.addProperty("week", "1,2,3");
            p.addProperty("index", 200);
            p.addProperty("content", "提示音");
            four.add(p);
        }
        SettingEndpoints.VOICE_PLANS.put("C00000002/1", four);
        Activity sound = Jobs.open("/setting/DeviceSoundPlanSettingActivity", extras("DEVICE_SERIAL", "C00000002", "CAMERA_NO", 1));
        assertTrue(Jobs.waitFor(() -> ((android.widget.ListView) sound.findViewById(R.id.ezListView)).getAdapter().getCount() == 4));
        sound.findViewById(R.id.btn_add_plan).performClick();
        assertEquals("最多只能添加4个时间段", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        for (int i = 0; i < 4; i++) {
            WorkModeUtils.planList.add(new WorkModePlanResponse.WorkModePlanModel(String.format("%02d:00", 8 + 2 * i),
                    String.format("%02d:00", 9 + 2 * i), 1, new java.util.ArrayList<>(java.util.Arrays.asList("1"))));
        }
        Activity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WorkModePlanListActivity.class)
                .putExtra("device_serial", "C00000001").putExtra("channel_num", 1).putExtra("work_mode_type", 4));
        plans.findViewById(R.id.llAddPlan).performClick();
        assertEquals("最多只能添加4个时间段", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(300));
    }

    /** Runs what the test left queued: ButterKnife's click filter opens again only from the main looper. */
    @After
    public void tearDown() {
        WorkModeUtils.planList.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share card saved to the album once storage may be written. */
    @Test
    public void shareCardSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Jobs.open("/setting/OpenCloudActivity", null);
        a.findViewById(R.id.llSave).performClick();
        assertTrue(Jobs.waitFor(() -> "保存至手机相册".equals(ShadowToast.getTextOfLatestToast())));
        java.io.File dir = new java.io.File(FileUtil.getRecordFilePathDir());
        assertTrue(Jobs.waitFor(() -> dir.list() != null && java.util.Arrays.stream(dir.list()).anyMatch(n -> n.endsWith("_qrcode.jpg"))));
    }
}
