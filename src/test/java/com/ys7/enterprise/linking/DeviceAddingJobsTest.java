package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.ui.AutoWifiNetConfigActivity;
import com.ys7.enterprise.linking.ui.AutoWifiPrepareStepOneActivity;
import com.ys7.enterprise.linking.ui.AutoWifiConnectingActivity;
import com.ys7.enterprise.linking.ui.BindFailedActivity;
import com.ys7.enterprise.linking.ui.ChangeDeviceNameActivity;
import com.ys7.enterprise.linking.ui.DeviceAddSucceedActivity;
import com.ys7.enterprise.linking.ui.DeviceOfflineRemindActivity;
import com.ys7.enterprise.linking.ui.DeviceOnlineRemindActivity;
import com.ys7.enterprise.linking.ui.DeviceSearchActivity;
import com.ys7.enterprise.linking.ui.HighActivateSuccessActivity;
import com.ys7.enterprise.linking.ui.OfflineCheckActivity;
import com.ys7.enterprise.linking.ui.OnlineCheckActivity;
import com.ys7.enterprise.linking.ui.other.HkChooseActivateActivity;
import com.ys7.enterprise.linking.ui.other.ModifyHikDevAddPwdActivity;
import com.ys7.enterprise.linking.ui.other.PressAuthPwdActivity;
import com.ys7.enterprise.linking.ui.other.PressAuthTipActivity;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.DeviceAddingEndpoints;
import server.State;

/**
 * Device-adding jobs through their screens, from the route the scanner opens:
 * network setup of an offline device, high-risk confirmation, a refused verify code,
 * the screens after adding, the organisation's device list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddingJobsTest {
    private static final String ADDED = "com.ys7.enterprise.core.DEVICE_ADDED";

    @Before
    public void setUp() {
        Jobs.loggedIn();
        LinkingTestSupport.onWifi("Office-WiFi");
    }

    @org.junit.After
    public void tearDown() {
        // Lets the screens' pending work run out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }



    private static Button resultButton(Activity search, int text) {
        Button result = search.findViewById(R.id.btnResult);
        String want = search.getString(text);
        Jobs.waitFor(() -> result.getVisibility() == View.VISIBLE && want.contentEquals(result.getText()));
        assertEquals(want, result.getText().toString());
        return result;
    }

    private static Activity next(Class<?> expected) {
        Intent intent = Screens.next(5000);
        assertNotNull("no screen after, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Screens.start(intent);
    }

    @Test
    public void aSerialTypedOnTheSearchPageIsProbedAndAdded() {
        String serial = LinkingTestSupport.serial("T2");
        Bundle b = new Bundle();
        b.putBoolean("FROM_INPUT", true);
        Activity search = Jobs.open("/linking/DeviceSearchActivity", b);
        EditText serialInput = search.findViewById(R.id.etSeriesNumber);
        serialInput.setText(serial.toLowerCase());
        ((EditText) search.findViewById(R.id.etVerificationCode)).setText(DeviceAddingEndpoints.VERIFY_CODE);
        LinkingTestSupport.tap(search.findViewById(R.id.tvComfirm));
        // The probe answers without a model; the device is shown and the input page is gone.
        Button add = resultButton(search, R.string.ys_scan_add);
        assertFalse(serialInput.isShown());
        add.performClick();
        Jobs.waitFor(() -> State.device(serial) != null);
        assertNotNull(State.device(serial));
    }

    /** A serial the cloud does not know: the search's not-found page offers the network setup, which asks for the type first; so does the serial screen. */
    @Test
    public void anUnknownSerialIsNotFoundAndItsDeviceTypeIsAskedFor() {
        // nine characters, as the serial field takes
        String serial = "NONE" + (System.nanoTime() % 90000 + 10000);
        Activity search = LinkingTestSupport.typedSearch("/linking/DeviceSearchActivity", serial);
        Button connect = resultButton(search, R.string.ys_scan_connet_network);
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("序列号:" + serial));
        connect.performClick();
        Intent category = Screens.next(2000);
        assertEquals(com.ys7.enterprise.linking.ui.DeviceCategoryActivity.class.getName(), category.getComponent().getClassName());
        // the types show, and one tapped goes on to the setup's first step
        Activity types = Screens.start(category);
        assertTrue(Screens.texts(types).toString(), Screens.texts(types).containsAll(java.util.Arrays.asList("视频类设备", "晨星摄像机", "NVR", "DVR")));
        LinkingTestSupport.tap(types, "晨星摄像机");
        assertEquals(AutoWifiPrepareStepOneActivity.class.getName(), Screens.next(2000).getComponent().getClassName());
        // each type has its share of the row
        RecyclerView rows = types.findViewById(R.id.recycler_view);
        assertTrue(Screens.reachable(((android.view.ViewGroup) rows.getChildAt(2).findViewById(R.id.llItems)).getChildAt(1)));
        LinkingTestSupport.tap(types, "远山摄像机");
        assertEquals(com.ys7.enterprise.linking.ui.ChooseModeActivity.class.getName(), Screens.next(2000).getComponent().getClassName());

        Activity enter = Jobs.open("/workbench/EnterDeviceSerialActivity", null);
        ((EditText) enter.findViewById(R.id.etDeviceSerial)).setText(serial);
        ((EditText) enter.findViewById(R.id.etVerificationCode)).setText(DeviceAddingEndpoints.VERIFY_CODE);
        LinkingTestSupport.tap(enter.findViewById(R.id.tvComfirm));
        Intent type = Screens.next(5000);
        assertEquals(com.ys7.enterprise.workbench.ui.DeviceCategoryActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("请选择设备类型", ShadowToast.getTextOfLatestToast());
        assertNull(State.device(serial));
    }

    @Test
    public void anOfflineDeviceIsSetUpOnTheWifiAndAdded() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("OFF3");
        Activity search = LinkingTestSupport.search(serial);
        resultButton(search, R.string.ys_scan_connet_network).performClick();

        Activity stepOne = next(AutoWifiPrepareStepOneActivity.class);
        LinkingTestSupport.tap(stepOne.findViewById(R.id.btnNext));

        Intent toWifi = Screens.next(2000);
        assertEquals(AutoWifiNetConfigActivity.class.getName(), toWifi.getComponent().getClassName());
        Activity wifi = LinkingTestSupport.startOnWifi(toWifi);
        assertTrue(Screens.texts(wifi).contains("Office-WiFi"));
        ((EditText) wifi.findViewById(R.id.etPassword)).setText("wifi-pass-1");
        LinkingTestSupport.tap(wifi.findViewById(R.id.btnNext));

        next(AutoWifiConnectingActivity.class);
        Jobs.waitFor(() -> !added.isEmpty());
        assertNotNull(State.device(serial));
        assertEquals(1, added.size());
    }

    @Test
    public void aHighRiskDeviceIsConfirmedOffAndOnLineThenAdded() {
        String serial = LinkingTestSupport.serial("RISK4");
        Activity search = LinkingTestSupport.search(serial);
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog risk = ShadowDialog.getLatestDialog();
        LinkingTestSupport.tap(risk.findViewById(R.id.tv_commit));

        Activity offlineRemind = next(DeviceOfflineRemindActivity.class);
        assertFalse(offlineRemind.findViewById(R.id.btn_next).isEnabled());
        LinkingTestSupport.tap(offlineRemind.findViewById(R.id.ll_select));
        LinkingTestSupport.tap(offlineRemind.findViewById(R.id.btn_next));
        next(OfflineCheckActivity.class);

        Activity onlineRemind = next(DeviceOnlineRemindActivity.class);
        LinkingTestSupport.tap(onlineRemind.findViewById(R.id.ll_select));
        LinkingTestSupport.tap(onlineRemind.findViewById(R.id.btn_next));
        next(OnlineCheckActivity.class);

        Activity success = next(HighActivateSuccessActivity.class);
        LinkingTestSupport.tap(success.findViewById(R.id.btn_confirm));
        Activity again = next(DeviceSearchActivity.class);
        resultButton(again, R.string.ys_scan_add).performClick();
        Jobs.waitFor(() -> State.device(serial) != null);
        assertNotNull(State.device(serial));
    }

    @Test
    public void aNewDeviceFoundByTheSearchIsActivatedAndStandsInTheCompany() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("NEW5");
        resultButton(LinkingTestSupport.search(serial), R.string.ys_scan_add).performClick();
        Activity choose = next(HkChooseActivateActivity.class);
        LinkingTestSupport.tap(choose, "按键激活");
        Activity tip = next(PressAuthTipActivity.class);
        LinkingTestSupport.tap(tip, "下一步");
        Activity pwd = next(PressAuthPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.passwordETV1)).setText("Abcd1234");
        ((EditText) pwd.findViewById(R.id.passwordETV2)).setText("Abcd1234");
        LinkingTestSupport.tap(pwd.findViewById(R.id.activateBtn));
        Jobs.waitFor(() -> !added.isEmpty());
        assertTrue(DeviceAddingEndpoints.isActivated(serial));
        assertEquals(State.userByPhone(State.PHONE).orgId, State.device(serial).orgId);
        // Activated, the device no longer asks for activation: the search finds it added.
        Activity again = LinkingTestSupport.search(serial);
        Jobs.waitFor(() -> Screens.texts(again).contains(again.getString(R.string.ys_device_added)));
        assertTrue(Screens.texts(again).contains(again.getString(R.string.ys_device_added)));
    }

    @Test
    public void aWeakCodeLeadsToBindFailedWhereTheChangedCodeAddsTheDevice() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("WEAK6");
        Activity search = LinkingTestSupport.search(serial);
        resultButton(search, R.string.ys_scan_add).performClick();

        Activity failed = next(BindFailedActivity.class);
        LinkingTestSupport.tap(failed, "重试");
        EZDialog dialog = (EZDialog) ShadowDialog.getLatestDialog();
        EditText code = ((SingleEditText) dialog.findViewById(R.id.new_password)).getEditText();
        assertFalse(dialog.getPositiveButton().isEnabled());
        code.setText("XXXXXX");
        dialog.getPositiveButton().performClick();
        Jobs.waitFor(() -> "设备验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(State.device(serial) == null);

        code.setText("Abc123");
        dialog.getPositiveButton().performClick();
        Jobs.waitFor(() -> !added.isEmpty());
        assertEquals("Abc123", State.device(serial).validateCode);
        assertEquals(1, added.size());
    }

    @Test
    public void theLanSearchFindsTheDeviceWhoseCodeIsChangedThereAndItIsAdded() throws Exception {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("WEAK6");
        resultButton(LinkingTestSupport.search(serial), R.string.ys_scan_add).performClick();
        Activity failed = next(BindFailedActivity.class);

        // The LAN of the stand-in discovery library: first without the device, then with it.
        java.nio.file.Path lan = java.nio.file.Paths.get(System.getProperty("jna.library.path"), "sadp-devices.txt");
        java.nio.file.Files.write(lan, "OTHER1 a4:14:37:00:00:01 192.168.1.63 255.255.255.0 192.168.1.1 8000 80 active Admin123 0\n".getBytes());
        LinkingTestSupport.tap(failed, "修改设备验证码");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        assertTrue(Screens.texts(failed).contains("没有找到设备，请确保设备和手机在同一局域网"));

        java.nio.file.Files.write(lan, (serial + " a4:14:37:00:00:02 192.168.1.64 255.255.255.0 192.168.1.1 8000 80 active Admin123 0\n").getBytes(),
                java.nio.file.StandardOpenOption.APPEND);
        LinkingTestSupport.tap(failed, "修改设备验证码");
        Activity modify = next(ModifyHikDevAddPwdActivity.class);
        assertEquals("192.168.1.64", modify.getIntent().getStringExtra("ip"));
        assertEquals(80, modify.getIntent().getIntExtra("port", 0));
        ((SingleEditText) modify.findViewById(R.id.et_admin_pwd)).setText("Admin123");
        ((SingleEditText) modify.findViewById(R.id.et_verify_code)).setText("Abc123");
        LinkingTestSupport.tap(modify.findViewById(R.id.btn_modify));
        Jobs.waitFor(() -> !added.isEmpty());
        assertEquals("Abc123", State.device(serial).validateCode);
    }

    @Test
    public void theMainTabsShowTheAddedDevicePlayingAndItIsRenamed() {
        LinkingTestSupport.permissionsLoaded();
        // Logged in through the app's account manager, as the main tabs check; the main tabs are up when a device
        // is added and answer the add with the device's first view.
        com.ys7.enterprise.account.util.AccountManager.login(com.ys7.enterprise.http.factory.RetrofitFactory.getInstance()
                .createService(com.ys7.enterprise.http.api.UserService.class)
                .login(new com.ys7.enterprise.http.request.LoginRequest(State.PHONE, State.PASSWORD, null)).blockingFirst());
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), com.ys7.enterprise.ui.MainTabActivity.class)
                .putExtra("EXTRA_IS_LOGIN", true));
        while (Screens.next(200) != null) {
            // screens the main tabs open for themselves
        }
        String serial = LinkingTestSupport.serial("D7");
        Activity search = LinkingTestSupport.search(serial);
        resultButton(search, R.string.ys_scan_add).performClick();

        Activity succeed = next(DeviceAddSucceedActivity.class);
        assertEquals(serial, succeed.getIntent().getStringExtra("DEVICE_SERIAL"));
        SurfaceView surface = succeed.findViewById(R.id.sv_player);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        View loading = succeed.findViewById(R.id.tv_loading);
        Jobs.waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        LinkingTestSupport.tap(succeed.findViewById(R.id.btn_next));

        Activity rename = next(ChangeDeviceNameActivity.class);
        EditText name = rename.findViewById(R.id.etDeviceName);
        Jobs.waitFor(() -> name.getText().length() > 0);
        assertEquals(State.device(serial).channels.get(0).channelName, name.getText().toString());
        name.setText("东门摄像机");
        LinkingTestSupport.tap(rename.findViewById(R.id.btnNext));
        Jobs.waitFor(() -> "东门摄像机".equals(State.device(serial).channels.get(0).channelName));
        assertEquals("东门摄像机", State.device(serial).channels.get(0).channelName);
    }

    @Test
    public void theOrganisationsDevicesAreListedAndOneOpensItsSettings() {
        Activity list = Jobs.open("/linking/DeviceListActivity", null);
        RecyclerView rv = ((PullToRefreshRecyclerView) list.findViewById(R.id.pullToRefreshRecyclerView)).getRefreshableView();
        Jobs.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        LinkingTestSupport.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent settings = Screens.next(2000);
        assertNotNull(settings);
        // The first row is a camera: its device settings open, not the NVR's.
        assertTrue(settings.getComponent().getClassName().endsWith(".DeviceSettingActivity"));
        State.Device shown = State.device(settings.getStringExtra("DEVICE_SERIAL"));
        assertEquals(0, shown.isNvr);
        assertEquals(100, State.orgs.stream().filter(o -> o.id == shown.orgId).findFirst().get().companyId);
        assertTrue(Screens.texts(list).contains(shown.deviceName));
        // The recorder's row, further down, opens the NVR settings with its bean.
        for (int row = 1; row < rv.getAdapter().getItemCount() && !Screens.texts(list).contains("录像机"); row++) {
            rv.scrollToPosition(row);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        LinkingTestSupport.tap(list, "录像机");
        Intent nvr = Screens.next(2000);
        assertTrue(nvr.getComponent().getClassName().endsWith("NvrSettingActivity"));
        assertEquals(1, ((DeviceInfoBean) nvr.getParcelableExtra("DEVICE_BEAN")).isNvr);
    }

    @Test
    public void theOrganisationTreeListsTheDepartmentsAndOneIsChosen() {
        Activity org = Jobs.open("/linking/OrganizationActivity", null);
        RecyclerView rv = ((PullToRefreshRecyclerView) org.findViewById(R.id.pullToRefreshRecyclerView)).getRefreshableView();
        Jobs.waitFor(() -> Screens.texts(org).contains("测试企业"));
        LinkingTestSupport.tap(rv.findViewHolderForAdapterPosition(1).itemView);
        Jobs.waitFor(() -> Screens.texts(org).contains("研发部"));
        View button = org.findViewById(R.id.btnOk);
        assertFalse(button.isEnabled());
        LinkingTestSupport.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCheck));
        assertTrue(button.isEnabled());
        LinkingTestSupport.tap(button);
        assertEquals(21, shadowOf(org).getResultCode());
        assertEquals(201, ((com.ys7.enterprise.http.response.app.OrganizationBean) shadowOf(org).getResultIntent()
                .getParcelableExtra("EXTRA_ORG_BEAN")).id);
    }

    @Test
    public void aDeviceSearchThatFindsNothingShowsOnlyItsEmptyPage() {
        Activity search = Jobs.open("/linking/DeviceListSearchActivity", null);
        EditText key = search.findViewById(R.id.etSearch);
        key.setText("前门");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitFor(() -> Screens.texts(search).contains("前门摄像机"));
        key.setText("无此设备");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitFor(() -> Screens.texts(search).contains("未找到设备"));
        assertFalse(Screens.texts(search).contains("前门摄像机"));
    }

    @Test
    public void addErrorsShowTheirDialogOrMessage() {
        // 60045: the add limit dialog; a device added by another account: no add button.
        Activity limit = LinkingTestSupport.search(LinkingTestSupport.serial("LIMIT"));
        resultButton(limit, R.string.ys_scan_add).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity other = LinkingTestSupport.search(LinkingTestSupport.serial("OTHER"));
        Button result = other.findViewById(R.id.btnResult);
        Jobs.waitFor(() -> Screens.texts(other).stream().anyMatch(t -> t.contains("摄像机")));
        assertEquals(View.GONE, result.getVisibility());
    }

    @Test
    public void aNewCodeSetOnTheDeviceMustBeStrongAndANameCannotBeEmpty() throws Exception {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("WEAK7");
        java.nio.file.Path lan = java.nio.file.Paths.get(System.getProperty("jna.library.path"), "sadp-devices.txt");
        java.nio.file.Files.write(lan, (serial + " a4:14:37:00:00:03 192.168.1.64 255.255.255.0 192.168.1.1 8000 80 active admin-pass 0\n").getBytes());
        DeviceConfigInfo cfg = new DeviceConfigInfo();
        cfg.setDeviceSerial(serial);
        // As the LAN search opens it for the device it found.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyHikDevAddPwdActivity.class)
                .putExtra("deviceConfigInfo", cfg).putExtra("ip", "192.168.1.64").putExtra("port", 80);
        Activity modify = Screens.start(intent);
        View button = modify.findViewById(R.id.btn_modify);
        SingleEditText pwd = modify.findViewById(R.id.et_admin_pwd);
        SingleEditText code = modify.findViewById(R.id.et_verify_code);
        assertFalse(button.isEnabled());
        pwd.setText("wrong-pass");
        code.setText("Abc123");
        LinkingTestSupport.tap(button);
        Jobs.waitFor(() -> "管理员密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("管理员密码错误", ShadowToast.getTextOfLatestToast());
        pwd.setText("admin-pass");
        code.setText("12345");
        assertFalse(button.isEnabled());
        code.setText("123456");
        assertTrue(button.isEnabled());
        LinkingTestSupport.tap(button);
        assertEquals("验证码为6-12位，数字、字母，区分大小写", ShadowToast.getTextOfLatestToast());
        assertTrue(State.device(serial) == null);
        code.setText("Abc123");
        LinkingTestSupport.tap(button);
        Jobs.waitFor(() -> !added.isEmpty());
        assertEquals("Abc123", State.device(serial).validateCode);
        assertTrue(new String(java.nio.file.Files.readAllBytes(lan)).trim().endsWith(" admin-pass 0 Abc123"));

        Bundle b = new Bundle();
        b.putString("DEVICE_SERIAL", "C00000001");
        Activity rename = Jobs.open("/linking/ChangeDeviceNameActivity", b);
        EditText name = rename.findViewById(R.id.etDeviceName);
        Jobs.waitFor(() -> name.getText().length() > 0);
        name.setText("");
        rename.findViewById(R.id.btnNext).performClick();
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
    }
}
