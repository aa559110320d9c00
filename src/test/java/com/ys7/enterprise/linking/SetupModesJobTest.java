package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.RemoteView;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.linking.ui.*;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.DeviceAddingEndpoints;
import server.State;

/**
 * The setup modes of device adding that the other job tests don't take, each from the screen a user starts it on:
 * wired, sound wave, the BS screens, the mode choice, the high-risk fail screens, and the two newer scanners.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupModesJobTest {
    private static final String ADDED = "com.ys7.enterprise.core.DEVICE_ADDED";

    @Before
    public void setUp() {
        Jobs.loggedIn();
        LinkingTestSupport.onWifi("Office-WiFi");
    }

    @org.junit.After
    public void tearDown() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }


    /** The search as the scanner opens it, and its result button once the probe answered. */
    private static Button searchResult(String serial) {
        Button result = LinkingTestSupport.search(serial).findViewById(R.id.btnResult);
        Jobs.waitFor(() -> result.getVisibility() == View.VISIBLE && result.getText().length() > 0);
        return result;
    }


    private static Activity next(Class<?> expected) {
        Intent intent = Screens.next(5000);
        assertNotNull("no screen after, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return LinkingTestSupport.startOnWifi(intent);
    }

    /** On the Wi-Fi screen: the password typed and Next. */
    private static void joinWifi(Activity wifi) {
        assertTrue(Screens.texts(wifi).contains("Office-WiFi"));
        ((EditText) wifi.findViewById(R.id.etPassword)).setText("wifi-pass-1");
        LinkingTestSupport.tap(wifi.findViewById(R.id.btnNext));
    }

    @Test
    public void wiredDeviceIsAddedOnceCabledAndItsLineCheckSeesItBackOnLine() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("OFFWIRE");
        searchResult(serial).performClick();
        Activity prepare = next(AutoLinePrepareActivity.class);
        LinkingTestSupport.tap(prepare.findViewById(R.id.btnOk));
        next(AutoWifiConnectingActivity.class);
        DeviceAddingEndpoints.plugIn(serial);
        Jobs.waitFor(() -> !added.isEmpty());
        assertEquals(1, State.device(serial).status);

        // The cable comes out; the device list offers the setup again with the device's capabilities.
        State.device(serial).status = 0;
        DeviceConfigInfo cfg = new DeviceConfigInfo();
        cfg.setDeviceExtras(serial, DeviceAddingEndpoints.VERIFY_CODE, DeviceAddingEndpoints.MODEL, null);
        cfg.setSupportExt("{\"support_wifi\":\"0\",\"support_ap_mode\":\"0\",\"support_sound_wave\":\"0\"}");
        Bundle b = new Bundle();
        b.putParcelable("DEVICE_CONFIG", cfg);
        LinkingTestSupport.tap(Jobs.open("/linking/WifiOfflineActivity", b), "重新配网");
        Activity check = next(LineOnlineCheckActivity.class);
        LinkingTestSupport.tap(check.findViewById(R.id.btn_ok));
        Jobs.waitFor(() -> Screens.texts(check).contains("有线连接"));
        assertTrue(Screens.texts(check).contains("有线连接"));
        DeviceAddingEndpoints.plugIn(serial);
        Jobs.waitFor(check::isFinishing);
        assertEquals(2, added.size());
    }

    @Test
    public void soundWaveAsksForFullVolumeThenAddsTheDevice() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("OFFWAVE");
        searchResult(serial).performClick();
        LinkingTestSupport.tap(next(AutoWifiPrepareStepOneActivity.class).findViewById(R.id.btnNext));
        joinWifi(next(AutoWifiNetConfigActivity.class));
        Activity prepare = next(AutoWifiWavePrepareActivity.class);
        AudioManager audio = prepare.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        LinkingTestSupport.tap(prepare, "下一步");
        assertEquals(prepare.getString(R.string.ys_voice_too_low_tip), ShadowToast.getTextOfLatestToast());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        LinkingTestSupport.tap(prepare, "下一步");
        next(AutoWifiWaveConnectingActivity.class);
        Jobs.waitFor(() -> !added.isEmpty());
        assertNotNull(State.device(serial));
    }

    @Test
    public void bsSerialEntryLeadsToTheBsWifiScreenAndAddsTheDevice() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("OFFBS");
        Activity enter = Jobs.open("/workbench/EnterDeviceSerialActivityBS1", null);
        ((EditText) enter.findViewById(R.id.etDeviceSerial)).setText(serial);
        ((EditText) enter.findViewById(R.id.etVerificationCode)).setText(DeviceAddingEndpoints.VERIFY_CODE);
        LinkingTestSupport.tap(enter.findViewById(R.id.tvComfirm));
        joinWifi(next(BsAutoWifiNetConfigActivity.class));
        next(AutoWifiConnectingActivity.class);
        Jobs.waitFor(() -> !added.isEmpty());
        assertEquals(DeviceAddingEndpoints.VERIFY_CODE, State.device(serial).validateCode);
    }

    @Test
    public void theBsConnectingScreenPutsTheDeviceOnTheSavedWifiAndClosesTheFlow() {
        String serial = LinkingTestSupport.serial("OFFBS");
        DeviceConfigInfo cfg = new DeviceConfigInfo();
        cfg.setDeviceExtras(serial, DeviceAddingEndpoints.VERIFY_CODE, "", null);
        Bundle b = new Bundle();
        b.putParcelable("DEVICE_CONFIG", cfg);
        com.ys7.enterprise.linking.device.DeviceCache.saveWifiInfo("Office-WiFi", "wifi-pass-1");
        Activity connecting = Jobs.open("/linking/BsAutoWifiConnectingActivity", b);
        View finish = connecting.findViewById(R.id.btn_finish);
        Jobs.waitFor(finish::isShown);
        LinkingTestSupport.tap(finish);
        assertTrue(connecting.isFinishing());
        // The device is on line now: its probe answers that it can be added.
        assertEquals(connecting.getString(R.string.ys_scan_add), searchResult(serial).getText().toString());
    }

    @Test
    public void bsSearchOfATypedSerialSetsTheDeviceUp() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("BS");
        Activity search = LinkingTestSupport.typedSearch("/linking/BsDeviceSearchActivity", serial);
        joinWifi(next(AutoWifiNetConfigActivity.class));
        next(AutoWifiConnectingActivity.class);
        Jobs.waitFor(() -> !added.isEmpty());
        assertNotNull(State.device(serial));
    }

    @Test
    public void aFailedWiredSetupOffersTheModeChoice() {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            searchResult(LinkingTestSupport.serial("OFFWIRE")).performClick();
            LinkingTestSupport.tap(next(AutoLinePrepareActivity.class).findViewById(R.id.btnOk));
            Activity connecting = next(AutoWifiConnectingActivity.class);
            // The cable is never plugged in: the setup's countdown runs out.
            clock.advanceTimeBy(151, java.util.concurrent.TimeUnit.SECONDS);
            View choose = connecting.findViewById(R.id.btnConnectFailedChooseMode);
            Jobs.waitFor(choose::isShown);
            LinkingTestSupport.tap(choose);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        Activity mode = next(ChooseModeActivity.class);
        assertEquals(View.GONE, mode.findViewById(R.id.llModeAp).getVisibility());
        assertTrue(Screens.texts(mode).contains("方式2：有线连接"));
        LinkingTestSupport.tap(mode.findViewById(R.id.llModeLine));
        next(AutoLinePrepareActivity.class);
    }

    /** The network-mode picker of an RS2 device's search: the wired choice comes back apart from the Wi-Fi one. */
    @Test
    public void theModePickerTellsTheWiredChoiceFromTheWifiOne() {
        Activity wired = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectNetModelActivity.class));
        LinkingTestSupport.tap(wired.findViewById(R.id.net_model_btn));
        Activity wifi = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectNetModelActivity.class));
        LinkingTestSupport.tap(wifi.findViewById(R.id.wifi_model_btn));
        // The search probes again only for a mode that contains "wifi".
        assertEquals("net", Shadows.shadowOf(wired).getResultIntent().getStringExtra("mode"));
        assertEquals("wifi", Shadows.shadowOf(wifi).getResultIntent().getStringExtra("mode"));
    }

    /** A high-risk device confirmed from the search's dialog: the off-line check that the remind screen opens. */
    private static Activity riskOfflineCheck(String serial) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        LinkingTestSupport.search(serial);
        // the high-risk dialog (a waiting dialog may show first)
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        LinkingTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        Activity remind = next(DeviceOfflineRemindActivity.class);
        LinkingTestSupport.tap(remind.findViewById(R.id.ll_select));
        LinkingTestSupport.tap(remind.findViewById(R.id.btn_next));
        return next(OfflineCheckActivity.class);
    }

    @Test
    public void highRiskChecksThatTimeOutShowTheirFailScreens() {
        riskOfflineCheck(LinkingTestSupport.serial("RISKON"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(122));
        Activity offlineFail = next(OfflineFailActivity.class);
        LinkingTestSupport.tap(offlineFail.findViewById(R.id.btn_reset));
        next(DeviceOfflineRemindActivity.class);

        riskOfflineCheck(LinkingTestSupport.serial("RISKOFF"));
        Activity onlineRemind = next(DeviceOnlineRemindActivity.class);
        LinkingTestSupport.tap(onlineRemind.findViewById(R.id.ll_select));
        LinkingTestSupport.tap(onlineRemind.findViewById(R.id.btn_next));
        next(OnlineCheckActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(182));
        Activity onlineFail = next(OnlineFailActivity.class);
        LinkingTestSupport.tap(onlineFail.findViewById(R.id.btn_reset));
        next(DeviceOfflineRemindActivity.class);
    }

    /** Opens a scanner from its route, the camera granted, and lets the camera read text. */
    private static void scan(String path, String text) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        FrameLayout frame = Jobs.open(path, null).findViewById(R.id.fl_frage_layout);
        ((RemoteView) frame.getChildAt(0)).deliverResult(text);
    }

    @Test
    public void theNewScannerOpensTheSearchThatAddsTheDevice() {
        String serial = LinkingTestSupport.serial("D9");
        scan("/qrcode/NewCaptureActivity", "www.example\n" + serial + "\nABCDEF\n" + DeviceAddingEndpoints.MODEL);
        Activity search = next(DeviceSearchActivity.class);
        Button result = search.findViewById(R.id.btnResult);
        Jobs.waitFor(() -> result.isShown() && search.getString(R.string.ys_scan_add).contentEquals(result.getText()));
        result.performClick();
        Jobs.waitFor(() -> State.device(serial) != null);
        assertNotNull(State.device(serial));
    }

    @Test
    public void theNewBsScannerSetsAnOfflineDeviceUp() {
        List<Intent> added = LinkingTestSupport.localBroadcasts(ADDED);
        String serial = LinkingTestSupport.serial("OFFS");
        scan("/qrcode/NewBsCaptureActivity", "www.example\n" + serial + "\nABCDEF\n" + DeviceAddingEndpoints.MODEL);
        joinWifi(next(AutoWifiNetConfigActivity.class));
        next(AutoWifiConnectingActivity.class);
        Jobs.waitFor(() -> !added.isEmpty());
        assertNotNull(State.device(serial));
    }
}
