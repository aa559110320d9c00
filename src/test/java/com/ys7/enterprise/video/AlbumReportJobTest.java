package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.VideoSettingEndpoints;

/** Jobs 6-7: the local album and the inspection report. */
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
        assertTrue(Jobs.waitFor(() -> live.findViewById(R.id.capture_btn).isEnabled()));
        return live;
    }

    /** Job 6: a recording made in the live view shows in the album (from the capture's thumbnail), opens, and is deleted. */
    @Test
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
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        assertEquals(1, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        Intent open = Screens.next(2000);
        File recording = new File(open.getStringExtra("EXTRA_SELECTED_PHOTO_URL"));
        assertTrue(recording.getName().endsWith(".mp4"));
        assertTrue(recording.exists());

        Activity detail = Screens.start(open);
        VideoTestSupport.click(detail, R.id.ibDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(() -> !recording.exists());
        assertFalse(recording.exists());
    }
}
