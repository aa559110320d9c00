package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import server.VideoSettingEndpoints;

/** The local album and the inspection report. */
@RunWith(RobolectricTestRunner.class)
public class AlbumReportJobTest {
    @Before
    public void setUp() {
        VideoTestSupport.loggedIn();
    }

    private static Activity playingLiveView() {
        VideoSettingEndpoints.activate("C00000001", 1);
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity live = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> VideoTestSupport.playing(live)));
        return live;
    }

    /** A recording made in the live view shows in the album (from the capture's thumbnail), opens, and is deleted. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void liveRecordingIsInTheAlbumAndDeleted() {
        Activity live = playingLiveView();
        VideoTestSupport.click(live, R.id.record_btn);
        assertTrue(Jobs.waitFor(() -> live.findViewById(R.id.record_btn).isSelected()));
        VideoTestSupport.click(live, R.id.record_btn);
        VideoTestSupport.click(live, R.id.capture_btn);
        assertTrue(Jobs.waitFor(() -> live.findViewById(R.id.vertical_capture_layout).getVisibility() == View.VISIBLE));
        VideoTestSupport.click(live, R.id.vertical_capture_layout);

        Activity album = Screens.start(Screens.next(2000));
        RecyclerView files = album.findViewById(R.id.recyclerView);
        assertTrue(Jobs.waitFor(() -> files.getChildCount() > 0));
        assertFalse(Screens.texts(album).contains(album.getString(R.string.ys_status_empty_tip)));
        View video = null;
        for (int i = 0; i < files.getChildCount() && video == null; i++) {
            if (files.getChildAt(i).findViewById(R.id.ivVideoTag).isShown()) video = files.getChildAt(i);
        }
        assertTrue(VideoTestSupport.touch(album, video)); // the recording's cell, as the screen shows it, takes a touch
        Intent open = Screens.next(2000);
        File recording = new File(open.getStringExtra("EXTRA_SELECTED_PHOTO_URL"));
        assertTrue(recording.getName().endsWith(".mp4"));
        assertTrue(recording.exists());

        Activity detail = Screens.start(open);
        ViewGroup pager = detail.findViewById(R.id.viewPager);
        assertTrue(Jobs.waitFor(() -> pager.getChildCount() > 0));
        View page = null; // the page on screen (its neighbours are laid out beside it)
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        for (View v : new View[]{pager, detail.findViewById(R.id.ibSave), detail.findViewById(R.id.ibDelete), page.findViewById(R.id.ibPlay), page.findViewById(R.id.seekBar)}) assertTrue(Screens.reachable(v));
        int photos = 0; // the capture's page beside it shows no video controls
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (p.findViewById(R.id.ivCover).getVisibility() != View.VISIBLE) continue;
            photos++;
            assertFalse(p.findViewById(R.id.seekBar).isShown() || p.findViewById(R.id.ibPlay).isShown());
        }
        assertEquals(1, photos);
        VideoTestSupport.click(detail, R.id.ibDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(() -> !recording.exists());
        assertFalse(recording.exists());
    }

    /** An album with no file says so under 返回. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void emptyAlbumSaysSo() {
        Activity album = Jobs.open("/video/AlbumActivity", null);
        assertTrue(Screens.texts(album).contains(album.getString(R.string.ys_status_empty_tip)));
    }

    /** The live view's inspection report captures a picture; the report is filled, uploaded, created and submitted. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void inspectionReportIsCapturedAndSubmitted() {
        Activity live = playingLiveView();
        VideoTestSupport.click(live, R.id.tv_check_report_vertical);
        assertTrue(Jobs.waitFor(() -> live.findViewById(R.id.btnConfirm) != null && live.findViewById(R.id.btnConfirm).isEnabled()));
        assertTrue(Screens.texts(live).containsAll(java.util.List.of("巡查上报", "收起")));
        View title = live.findViewById(R.id.tv_title); // the panel's title heads it, above the pictures, 确定 and 收起, whole in the window
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(title.getTop() < live.findViewById(R.id.rv_pictures).getTop() && title.getGlobalVisibleRect(seen) && seen.height() == title.getHeight());
        VideoTestSupport.click(live, R.id.btnConfirm);
        Intent open = Screens.next(2000);
        ArrayList<String> pictures = open.getStringArrayListExtra("CHECK_REPORT_PIC_LIST");
        assertEquals(1, pictures.size());
        assertEquals("C00000001", open.getStringExtra("DEVICE_SERIAL"));

        Activity form = Screens.start(open);
        assertTrue(Screens.texts(form).containsAll(java.util.List.of("返回上一步", "提交")));
        EditText issue = firstEditText(form.findViewById(R.id.issue_section));
        issue.setText("门口堆放杂物");
        // a copy-to person added by the row's whole 添加 button, shown with the head's whole 删除 in the 76dp row
        assertTrue(VideoTestSupport.touch(form, form.findViewById(R.id.iv_cc_add)));
        Activity picker = Screens.start(Screens.next(2000));
        VideoTestSupport.touch(picker, shown(picker, "研发部 (1)"));
        VideoTestSupport.touch(picker, shown(picker, "李四"));
        shown(picker, "已选择1人，最多5人");
        VideoTestSupport.click(picker, R.id.btn_add_confirm);
        View head = ((ViewGroup) form.findViewById(R.id.multi_head_picture)).getChildAt(0);
        assertTrue(Screens.reachable(head.findViewById(R.id.iv_delete)));
        VideoTestSupport.click(form, R.id.tvConfirm);
        assertTrue(Jobs.waitFor(() -> form.findViewById(R.id.tv_success_next).getTag() != null));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_success).getVisibility());
        assertTrue(Screens.texts(form).containsAll(java.util.List.of("继续巡查", "查看详情")));
        JsonObject report = VideoSettingEndpoints.report(600);
        assertTrue(report.get("submitted").getAsBoolean());
        assertEquals("门口堆放杂物", report.getAsJsonArray("issues").get(0).getAsJsonObject().get("description").getAsString());
        assertEquals("C00000001", report.getAsJsonArray("attachments").get(0).getAsJsonObject().get("deviceSerial").getAsString());
        assertEquals("[2]", report.get("copyTo").toString());

        VideoTestSupport.click(form, R.id.tv_success_next);
        Intent page = Screens.next(2000);
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("/inspection/details?id=600"));
    }

    /** A report without an issue text is not sent: a toast asks for it and nothing is uploaded. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void reportWithoutIssueIsNotSent() {
        android.os.Bundle b = new android.os.Bundle();
        b.putStringArrayList("CHECK_REPORT_PIC_LIST", new ArrayList<>(java.util.Collections.singletonList("/tmp/none.jpg")));
        b.putString("DEVICE_SERIAL", "C00000001");
        b.putString("CAMERA_NO", "1");
        long uploads = VideoTestSupport.count("POST /api/service/inspection/upload");
        Activity form = Jobs.open("/video/CheckReportCommitActivity", b);
        assertTrue(Screens.reachable(form.findViewById(R.id.tvConfirm)));
        VideoTestSupport.click(form, R.id.tvConfirm);
        assertEquals(form.getString(R.string.ys_check_report_error_issue_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(uploads, VideoTestSupport.count("POST /api/service/inspection/upload"));
    }

    /** The text view showing the text, once it shows and 300 ms passed (the app drops a tap within 300 ms of the one before). */
    private static View shown(Activity a, String text) {
        View[] found = new View[1];
        Jobs.waitFor(() -> (found[0] = withText(a.getWindow().getDecorView(), text)) != null);
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return found[0];
    }

    private static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
