package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.video.ui.playback.PlaybackActivity;
import com.ys7.enterprise.video.ui.playback.PlaybackHelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Playback of the card's recordings and of the cloud recordings. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobTest {
    @Before
    public void setUp() {
        VideoTestSupport.loggedIn();
    }

    /** The live view's playback button opens today's card recordings, plays the first (at a speed picked from the speed list), opens and closes the zoom bar, and the help page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void cardPlaybackSearchesAndPlaysTodaysRecordings() {
        Bundle b = new Bundle();
        b.putString("DEVICE_SERIAL", "C00000001");
        b.putInt("CAMERA_NO", 1);
        b.putInt("IS_TRUST", 0);
        b.putBoolean("IS_CLOUD", false);
        b.putBoolean("FROM_MESSAGE", false);
        b.putInt("IS_TYPE", 0);
        b.putString("VALIDATE_CODE", "ABCDEF");
        b.putString("CAMERA_NAME", "前门摄像机");
        b.putStringArrayList("CHECK_REPORT_PIC_LIST", new ArrayList<>());
        long searches = VideoTestSupport.count("GET /sdk/records/device");
        Activity a = Jobs.open("/video/PlaybackActivity", b);
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.count("GET /sdk/records/device") == searches + 1));
        // the first recording plays: its start time shows under the card recordings' title
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().anyMatch(t -> t.matches("\\d+月\\d+日 \\d\\d:00:00"))));
        assertTrue(Screens.texts(a).contains(a.getString(R.string.ys_sdcard_video)));
        assertFalse(a.findViewById(R.id.tvRecordTimer).isShown()); // no recording yet
        assertTrue(Screens.texts(a).toString(), Screens.texts(a).containsAll(java.util.List.of("前一天", "后一天", "缩放", "录像", "截图", "全屏", "后退10秒")));
        // the speed button opens the speed list on the screen's first touch (no zoom bar shows to take it); 2x is picked
        assertTrue(VideoTestSupport.touch(a, a.findViewById(R.id.buttonSpeed)));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).containsAll(java.util.List.of("16倍", "2倍", "正常", "取消"))));
        VideoTestSupport.dialog().findViewById(R.id.tv_2).performClick();
        assertEquals("2倍", ((android.widget.TextView) a.findViewById(R.id.buttonSpeed)).getText().toString());
        // the zoom bar takes the zoom button's place, and the button's word goes with it until a touch elsewhere closes the bar
        View zoom = a.findViewById(R.id.zoom_button);
        View zoomWord = ((android.view.ViewGroup) zoom.getParent()).getChildAt(1);
        assertTrue(VideoTestSupport.touch(a, zoom));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.mZoomBar).isShown() && !zoomWord.isShown()));
        VideoTestSupport.touch(a, a.findViewById(R.id.tvDate));
        assertTrue(Jobs.waitFor(() -> !a.findViewById(R.id.mZoomBar).isShown() && zoomWord.isShown()));

        VideoTestSupport.click(a, R.id.help_button);
        Intent help = Screens.next(2000);
        assertEquals(PlaybackHelpActivity.class.getName(), help.getComponent().getClassName());
        assertFalse(help.getBooleanExtra("IS_CLOUD", true));
        Activity helpPage = Screens.start(help);
        assertEquals(View.VISIBLE, helpPage.findViewById(R.id.tv_sdcard_video_message).getVisibility());
        assertEquals(View.GONE, helpPage.findViewById(R.id.tv_cloud_video_message).getVisibility());
        assertTrue(Screens.texts(helpPage).contains(helpPage.getString(R.string.ys_playback_help_sdcard)));
    }

    /** After 全屏 the screen turns to landscape and stays the same page, with its landscape bar and no title; back leaves full screen, not the page, and the turn back shows the title. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void playbackKeepsItsFullScreenThroughTheTurn() {
        Bundle b = new Bundle();
        b.putString("DEVICE_SERIAL", "C00000001");
        b.putInt("CAMERA_NO", 1);
        b.putBoolean("IS_CLOUD", false);
        b.putBoolean("FROM_MESSAGE", false);
        b.putString("VALIDATE_CODE", "ABCDEF");
        b.putString("CAMERA_NAME", "前门摄像机");
        ARouter.getInstance().build("/video/PlaybackActivity").with(b).navigation(RuntimeEnvironment.getApplication());
        ActivityController<PlaybackActivity> c = Robolectric.buildActivity(PlaybackActivity.class, Screens.next(2000)).setup().visible();
        Activity a = c.get();
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().anyMatch(t -> t.matches("\\d+月\\d+日 \\d\\d:00:00"))));
        VideoTestSupport.click(a, R.id.fullscreen_button);
        RuntimeEnvironment.setQualifiers("+land"); // the device turns as asked
        c.configurationChange();
        assertSame(a, c.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, a.getResources().getConfiguration().orientation);
        assertFalse(a.findViewById(R.id.titleBar).isShown());
        assertTrue(a.findViewById(R.id.cloud_bar_layout_landscape).isShown() && a.findViewById(R.id.playback_cloud_land_left_layout).isShown());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // the status bar comes back (after the landscape report panel's slide, whose back button the page shows)
        assertTrue(Jobs.waitFor(() -> (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0));
        assertFalse(a.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange();
        assertSame(a, c.get());
        assertTrue(a.findViewById(R.id.titleBar).isShown());
        assertFalse(a.findViewById(R.id.cloud_bar_layout_landscape).isShown());
    }

    /** 巡查上报, scrolled to on 仓库摄像机's playback page, opens the report panel just above it, in sight. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void reportPanelOpensBesideItsWord() {
        Bundle b = new Bundle();
        b.putString("DEVICE_SERIAL", "C00000002");
        b.putInt("CAMERA_NO", 1);
        b.putBoolean("IS_CLOUD", false);
        b.putString("CAMERA_NAME", "仓库摄像机");
        Activity a = Jobs.open("/video/PlaybackActivity", b);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().anyMatch(t -> t.matches("\\d+月\\d+日 \\d\\d:00:00"))));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.backward_button).isEnabled())); // 后退10秒 comes on once it plays
        View word = a.findViewById(R.id.tv_check_report_vertical);
        ((View) word.getParent().getParent()).scrollTo(0, word.getTop() - 300); // the user's scroll leaves it mid-screen
        assertTrue(VideoTestSupport.touch(a, word));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.btnConfirm) != null && a.findViewById(R.id.btnConfirm).isEnabled()));
        View panel = a.findViewById(R.id.flContainer);
        int[] panelAt = new int[2], wordAt = new int[2];
        panel.getLocationOnScreen(panelAt);
        word.getLocationOnScreen(wordAt);
        assertEquals(wordAt[1], panelAt[1] + panel.getHeight());
        for (int id : new int[]{R.id.rv_pictures, R.id.btnConfirm, R.id.tv_pack_up}) { // picture, 确定 and 收起 show whole
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(a.findViewById(id).getGlobalVisibleRect(seen) && seen.height() == a.findViewById(id).getHeight());
        }
    }

    /** Playback opened from an alarm message (no cloud recordings) plays the card recording that holds the alarm's time. */
    @Test
    public void playbackFromMessagePlaysTheAlarmsRecording() {
        java.util.Calendar alarm = java.util.Calendar.getInstance();
        alarm.set(java.util.Calendar.HOUR_OF_DAY, 10);
        alarm.set(java.util.Calendar.MINUTE, 30);
        alarm.set(java.util.Calendar.SECOND, 0);
        Bundle b = new Bundle();
        b.putString("DEVICE_SERIAL", "C00000001");
        b.putInt("CAMERA_NO", 1);
        b.putBoolean("FROM_MESSAGE", true);
        b.putBoolean("IS_CLOUD", false);
        b.putLong("SELECTED_DATE", alarm.getTimeInMillis());
        b.putString("VALIDATE_CODE", "ABCDEF");
        b.putString("CAMERA_NAME", "前门摄像机");
        Activity a = Jobs.open("/video/PlaybackActivity", b);
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().anyMatch(t -> t.endsWith("日 10:00:00"))));
        assertTrue(VideoTestSupport.count("POST /api/lapp/video/by/time") > 0);
    }

    /** The live view's cloud entry opens the day's cloud recordings; a picked file plays back from the cloud. */
    @Test
    public void cloudRecordingsListOpensThePickedFile() {
        DeviceBean store = new DeviceBean();
        store.deviceSerial = "C00000002";
        store.channelNo = 1;
        VideoNavigateUtil.toYsLivePlayerActivity(store, true);
        Activity live = Screens.start(Screens.next(2000));
        // the day's cloud recordings show in the live view's cloud strip
        RecyclerView strip = live.findViewById(R.id.rvCloudRecord);
        assertTrue(Jobs.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0));

        VideoTestSupport.click(live, R.id.llCloudEntry);
        Intent list = Screens.next(2000);
        assertEquals("C00000002", list.getStringExtra("DEVICE_SERIAL"));
        // the holder keeps the timeline only weakly: held here, a collection during the launch can't clear it
        Object timeline = com.ys7.enterprise.video.ui.cloudvideo.CloudVideoDataHolder.getInstance().getList("C00000002");
        assertTrue(timeline != null);
        Activity a = Screens.start(list);
        RecyclerView files = ((PullToRefreshRecyclerView) a.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        assertTrue(Screens.texts(a).contains(String.format("%1$tY-%1$tm-%1$td", java.util.Calendar.getInstance())));
        assertTrue(Screens.texts(a).contains("00:00"));
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        View first = null;
        for (int i = 0; i < files.getChildCount() && first == null; i++) {
            if (files.getChildAt(i).hasOnClickListeners()) first = files.getChildAt(i);
        }
        first.performClick();
        Intent play = Screens.next(2000);
        assertTrue(play.getBooleanExtra("IS_CLOUD", false));
        assertEquals("C00000002", play.getStringExtra("DEVICE_SERIAL"));
        Activity playback = Screens.start(play);
        assertTrue(Jobs.waitFor(() -> Screens.texts(playback).contains(playback.getString(R.string.ys_cloud_video))));
        assertTrue(Screens.texts(playback).stream().anyMatch(t -> t.endsWith("日 00:00:00")));
        // 前一天 plays the day before's first file (at the picked one's place in its list): the player's time, read each second, stays at its start
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.DAY_OF_MONTH, -1);
        String start = String.format("%d月%d日 00:00:00", before.get(java.util.Calendar.MONTH) + 1, before.get(java.util.Calendar.DAY_OF_MONTH));
        VideoTestSupport.click(playback, R.id.playback_time_left_iv);
        assertTrue(Jobs.waitFor(() -> Screens.texts(playback).contains(start)));
        long shown = System.currentTimeMillis();
        Jobs.waitFor(() -> System.currentTimeMillis() - shown > 2000);
        assertTrue(Screens.texts(playback).contains(start));
    }
}
