package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.hybird.HybridJobsTest;
import com.ys7.enterprise.hybird.dsbridge.DWebView;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.video.ui.player.YsLivePlayerActivity;
import com.ys7.enterprise.video.ui.webplayer.YsWebPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Live view, the intercom call and the player over a web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LiveViewJobTest {
    @Before
    public void setUp() {
        VideoTestSupport.loggedIn();
    }

    /** The device list opens the live view; the channel is activated against the quota, played and armed; the report strip shows its word before any report. */
    @Test
    public void liveViewActivatesPlaysAndArms() {
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        assertEquals("前门摄像机", ((android.widget.TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.clActive).getVisibility());
        // the channel not yet activated shows no operation row, and portrait no landscape bar
        assertFalse(a.findViewById(R.id.capture_btn).isEnabled());
        assertFalse(a.findViewById(R.id.capture_btn).isShown());
        assertFalse(a.findViewById(R.id.horizontal_back_btn).isShown());
        // an inactive channel previews for a three second countdown, then stops
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("1秒后停止预览")));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().noneMatch(t -> t.endsWith("秒后停止预览"))));

        VideoTestSupport.click(a, R.id.btnActive);
        assertTrue(Screens.texts(a).toString(), Jobs.waitFor(() -> Screens.texts(a).contains("确定激活该通道？剩余可激活数10")));
        VideoTestSupport.confirm();
        assertTrue(Screens.texts(a).toString(), Jobs.waitFor(() -> Screens.texts(a).contains("激活成功，剩余激活数9")));
        assertEquals(1, server.VideoSettingEndpoints.serviceStatus("C00000001", 1));
        assertEquals(View.GONE, a.findViewById(R.id.clActive).getVisibility());

        VideoTestSupport.click(a, R.id.btnPlay);
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        assertTrue(a.findViewById(R.id.capture_btn).isEnabled());
        assertTrue(Screens.texts(a).toString(), Screens.texts(a).containsAll(java.util.List.of("截图", "录像", "对讲", "全屏", "巡查上报")));
        for (int id : new int[]{R.id.capture_btn, R.id.record_btn, R.id.talk_btn, R.id.playback_btn, R.id.ivDeviceSettings, R.id.btnFull})
            assertTrue(a.getResources().getResourceEntryName(id), a.findViewById(id).isShown() && a.findViewById(id).getHeight() > 0);
        VideoTestSupport.click(a, R.id.active_defense_btn);
        assertTrue(Jobs.waitFor(() -> State.device("C00000001").defence == 1));

        // 全屏 shows the landscape bar, which hides itself after five seconds
        VideoTestSupport.click(a, R.id.btnFull);
        assertTrue(a.findViewById(R.id.horizontal_back_btn).isShown() && a.findViewById(R.id.horizontal_photo_btn).getHeight() > 0);
        assertFalse(a.findViewById(R.id.rlTitle).isShown());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(a.findViewById(R.id.horizontal_back_btn).isShown());
    }

    /** After 全屏 the screen turns to landscape and stays the same page, with its bar and no title; back leaves full screen, not the page. */
    @Test
    public void liveViewKeepsItsFullScreenThroughTheTurn() {
        server.VideoSettingEndpoints.activate("C00000001", 1);
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        ActivityController<YsLivePlayerActivity> c = Robolectric.buildActivity(YsLivePlayerActivity.class, Screens.next(2000)).setup().visible();
        Activity a = c.get();
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        VideoTestSupport.click(a, R.id.btnFull);
        RuntimeEnvironment.setQualifiers("+land"); // the device turns as asked
        c.configurationChange();
        assertSame(a, c.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, a.getResources().getConfiguration().orientation);
        assertTrue(a.findViewById(R.id.horizontal_back_btn).isShown() && a.findViewById(R.id.horizontal_photo_btn).isShown());
        assertFalse(a.findViewById(R.id.rlTitle).isShown());
        assertTrue(VideoTestSupport.playing(a));

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange();
        assertSame(a, c.get());
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.rlTitle).isShown() && a.findViewById(R.id.btnFull).isShown());
        assertFalse(a.findViewById(R.id.horizontal_back_btn).isShown());
    }

    /** The landscape bar hidden by a touch on the picture and shown by the next stays its full five seconds. */
    @Test
    public void liveViewBarShownAgainStaysFiveSeconds() {
        server.VideoSettingEndpoints.activate("C00000001", 1);
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        VideoTestSupport.click(a, R.id.btnFull);
        View bar = a.findViewById(R.id.horizontal_back_btn);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        VideoTestSupport.touch(a, a.findViewById(R.id.svPlayer));
        assertTrue(Jobs.waitFor(() -> !bar.isShown()));
        VideoTestSupport.touch(a, a.findViewById(R.id.svPlayer));
        assertTrue(Jobs.waitFor(bar::isShown));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(bar.isShown());
    }

    /** An activated channel opened from the video-monitor app's device list plays without the activation panel. */
    @Test
    public void activatedChannelFromTheDeviceListPlaysWithoutActivating() {
        server.VideoSettingEndpoints.activate("C00000001", 1);
        Activity main = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        assertTrue(Jobs.waitFor(() -> Screens.texts(main).contains("前门摄像机")));
        // the first row, the channel C00000001/1
        View row = (View) main.findViewById(R.id.viewDeviceContent).getParent();
        assertEquals("前门摄像机", ((android.widget.TextView) row.findViewById(R.id.tvDeviceName)).getText().toString());
        VideoTestSupport.click(main, R.id.viewDeviceContent);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        assertEquals(View.GONE, a.findViewById(R.id.clActive).getVisibility());
        assertTrue(a.findViewById(R.id.capture_btn).isEnabled());
    }

    /** Talk from the live view of an activated channel opens the talk panel, and the device talks. */
    @Test
    public void liveViewTalks() {
        server.VideoSettingEndpoints.activate("C00000001", 1);
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.talk_btn).isShown() && a.findViewById(R.id.talk_btn).isEnabled()));
        VideoTestSupport.click(a, R.id.talk_btn);
        assertTrue(Jobs.waitFor(() -> ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.flContainer) instanceof com.ys7.enterprise.video.ui.player.TalkFragment));
        assertEquals(a.getString(R.string.ys_talk_pre), ShadowToast.getTextOfLatestToast());
        // the camera talks full duplex: the talk runs until hung up
        assertTrue(a.findViewById(R.id.btn_hang_up).isShown() && a.findViewById(R.id.btn_hang_up).getHeight() > 0);
        assertFalse(a.findViewById(R.id.btn_talk_control).isShown());
    }

    /** The half-duplex camera talks while its talk button is held. */
    @Test
    public void liveViewPressesToTalkOnAHalfDuplexCamera() {
        server.VideoSettingEndpoints.activate("C00000002", 1);
        com.ys7.enterprise.http.response.app.DeviceBean camera = VideoTestSupport.camera();
        camera.id = 4011;
        camera.deviceSerial = "C00000002";
        camera.channelName = "仓库摄像机";
        VideoNavigateUtil.toYsLivePlayerActivity(camera, true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.talk_btn).isShown() && a.findViewById(R.id.talk_btn).isEnabled()));
        VideoTestSupport.click(a, R.id.talk_btn);
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.btn_talk_control) != null && a.findViewById(R.id.btn_talk_control).isShown()));
        assertFalse(a.findViewById(R.id.btn_hang_up).isShown());
        View hold = a.findViewById(R.id.btn_talk_control);
        long t = android.os.SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_talk_half_hint).getVisibility());
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_talk_half_hint).getVisibility());
    }

    /** An intercom call is answered by a touch on 接听 (the call turns into talk and 开门 shows), muted, and refused to close. */
    @Test
    public void intercomCallIsAnsweredAndRefused() {
        Bundle b = new Bundle();
        b.putParcelable("DEVICE_BEAN", VideoTestSupport.camera());
        Activity a = Jobs.open("/video/TalkActivity", b);
        assertTrue(Screens.texts(a).containsAll(java.util.List.of("拒绝", "接听")));
        assertFalse(Screens.texts(a).contains("开门"));

        assertTrue(VideoTestSupport.touch(a, a.findViewById(R.id.ivTalk)));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("通话中")));
        assertTrue(Screens.reachable(a.findViewById(R.id.ivOpenDoor)) && a.findViewById(R.id.tvOpenDoor).isShown());
        assertEquals("开门", ((android.widget.TextView) a.findViewById(R.id.tvOpenDoor)).getText().toString());
        assertEquals(a.getString(R.string.ys_talk_pre), ShadowToast.getTextOfLatestToast());

        VideoTestSupport.click(a, R.id.ivRefuse);
        assertTrue(a.isFinishing());
    }

    /** A web page hands the player's link to the bridge's openWebview; the link resolves as the system resolves it. */
    private static Activity playerFromWebPage() throws Exception {
        return Screens.start(playerLinkFromWebPage());
    }

    private static Intent playerLinkFromWebPage() throws Exception {
        return playerLinkFromWebPage("");
    }

    private static Intent playerLinkFromWebPage(String moreValues) throws Exception {
        Bundle b = new Bundle();
        b.putString("URL", HostApplication.server.baseUrl() + "/h5/index.html");
        Activity page = Jobs.open("/hybrid/YsWebActivity", b);
        String link = "ezvizsaas://app/video?url=" + Uri.encode(HostApplication.server.baseUrl() + "/h5/patrol.html")
                + "&title=" + Uri.encode("巡查大屏") + "&serial=C00000001&channelNo=1&capacity=255" + moreValues;
        HybridJobsTest.call(HybridJobsTest.find(page.getWindow().getDecorView(), DWebView.class), "openWebview",
                new JSONObject().put("data", link).toString());
        Intent view = Screens.next(3000);
        ResolveInfo player = page.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(YsWebPlayerActivity.class.getName(), player.activityInfo.name);
        return view.setClassName(player.activityInfo.packageName, player.activityInfo.name);
    }

    /** A web page's link (openWebview) opens the player with its values; it plays the linked channel, and its page switches it. */
    @Test
    public void webPagePlayerPlaysTheLinkedChannel() throws Exception {
        long infos = VideoTestSupport.count("POST /api/resource/camera/info");
        Activity a = playerFromWebPage();
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("巡查大屏")));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.viewLoading).getVisibility() != View.VISIBLE));
        assertEquals(infos + 1, VideoTestSupport.count("POST /api/resource/camera/info"));
        Fragment page = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.flWebContainer);
        assertEquals(HostApplication.server.baseUrl() + "/h5/patrol.html", page.getArguments().getString("URL"));
        assertTrue(page.getView().getHeight() > 0);

        // the page's own player calls: a title, then another channel to play
        DWebView web = HybridJobsTest.find(page.getView(), DWebView.class);
        HybridJobsTest.call(web, "setPlayerTitle", "{\"data\":\"仓库巡查\",\"_dscbstub\":\"cb1\"}");
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("仓库巡查")));
        HybridJobsTest.call(web, "play", "{\"data\":{\"data\":\"{\\\"deviceSerial\\\":\\\"C00000002\\\",\\\"channelNo\\\":1}\"},\"_dscbstub\":\"cb2\"}");
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.count("POST /api/resource/camera/info") == infos + 2));
    }

    /** The link's other values go on to the page's address, joined by "&" after the first. */
    @Test
    public void webPagePlayerHandsTheLinksOtherValuesToThePage() throws Exception {
        Activity a = Screens.start(playerLinkFromWebPage("&token=t1&mode=live"));
        assertTrue(Jobs.waitFor(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.flWebContainer) != null));
        Fragment page = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.flWebContainer);
        assertEquals(HostApplication.server.baseUrl() + "/h5/patrol.html?token=t1&mode=live", page.getArguments().getString("URL"));
    }

    /** 全屏 turns the player to landscape with its bar, which portrait does not show. */
    @Test
    public void webPagePlayerGoesFullScreen() throws Exception {
        Activity a = playerFromWebPage();
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.viewLoading).getVisibility() != View.VISIBLE));
        assertFalse(a.findViewById(R.id.horizontal_photo_btn).isShown());
        assertFalse(a.findViewById(R.id.tvRecordTimer).isShown()); // no recording yet
        VideoTestSupport.click(a, R.id.btnFull);
        assertFalse(a.findViewById(R.id.titleBar).isShown());
        for (int id : new int[]{R.id.horizontal_back_btn, R.id.horizontal_photo_btn, R.id.horizontal_video_btn, R.id.horizontal_talk_btn})
            assertTrue(a.getResources().getResourceEntryName(id), Screens.reachable(a.findViewById(id)));

        // the bar's 录像 starts and then stops a recording; its sound button turns the sound off
        View record = a.findViewById(R.id.horizontal_video_btn);
        VideoTestSupport.click(a, R.id.horizontal_video_btn);
        assertTrue(record.isSelected());
        assertTrue(a.findViewById(R.id.tvRecordTimer).isShown());
        VideoTestSupport.click(a, R.id.horizontal_video_btn);
        assertFalse(record.isSelected());
        assertFalse(a.findViewById(R.id.tvRecordTimer).isShown());
        VideoTestSupport.click(a, R.id.horizontal_sound_btn);
        assertEquals(R.drawable.ys_play_full_soundoff_btn_selector,
                org.robolectric.Shadows.shadowOf(a.findViewById(R.id.horizontal_sound_btn).getBackground()).getCreatedFromResId());
    }

    /** Turned to full screen, a touch on the picture brings back the bar that hid itself; back leaves full screen, not the page. */
    @Test
    public void webPagePlayerKeepsItsFullScreenThroughTheTurn() throws Exception {
        server.VideoSettingEndpoints.activate("C00000001", 1);
        ActivityController<YsWebPlayerActivity> c = Robolectric.buildActivity(YsWebPlayerActivity.class, playerLinkFromWebPage()).setup().visible();
        Activity a = c.get();
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.viewLoading).getVisibility() != View.VISIBLE));
        VideoTestSupport.click(a, R.id.btnFull);
        RuntimeEnvironment.setQualifiers("+land"); // the device turns as asked
        c.configurationChange();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(a.findViewById(R.id.horizontal_back_btn).isShown());
        assertTrue(VideoTestSupport.touch(a, a.findViewById(R.id.svPlayer)));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.horizontal_back_btn).isShown()));

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.titleBar).isShown());
    }

    /** The PTZ panel opened in landscape is still open after portrait and 全屏 again (sound on), and is no talk. */
    @Test
    public void webPagePlayerKeepsItsPtzPanel() throws Exception {
        State.device("C00000001").capabilities.put(31, 1); // a camera that turns
        Activity a = playerFromWebPage();
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.viewLoading).getVisibility() != View.VISIBLE));
        VideoTestSupport.click(a, R.id.btnFull);
        assertTrue(Screens.reachable(a.findViewById(R.id.horizontal_ptz_btn)));
        VideoTestSupport.click(a, R.id.horizontal_ptz_btn);
        assertTrue(a.findViewById(R.id.ptz_control_circle).isShown());
        assertFalse(a.findViewById(R.id.ptz_record_btn).isSelected());
        VideoTestSupport.click(a, R.id.horizontal_ptz_back_btn);
        assertTrue(((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.flContainer).isVisible());
        VideoTestSupport.click(a, R.id.btnFull);
        assertTrue(a.findViewById(R.id.ptz_control_circle).isShown());
        assertFalse(a.findViewById(R.id.horizontal_operate_layout).isShown());
    }

    /** With no activations left in the quota, activating shows the failure dialog and the channel stays inactive. */
    @Test
    public void activationWithoutQuotaFails() {
        server.VideoSettingEndpoints.activeRemain = 0;
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(a)));
        VideoTestSupport.click(a, R.id.btnActive);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains(a.getString(R.string.ys_video_player_active_failed_tip))));
        assertEquals(View.VISIBLE, a.findViewById(R.id.clActive).getVisibility());
    }
}
