package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Jobs 1-3: live view, the intercom call and the player over a web page. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewJobTest {
    @Before
    public void setUp() {
        VideoTestSupport.loggedIn();
    }

    /** Job 1: the device list opens the live view; the channel is activated against the quota, played and armed. */
    @Test
    public void liveViewActivatesPlaysAndArms() {
        VideoNavigateUtil.toYsLivePlayerActivity(VideoTestSupport.camera(), true);
        Activity a = Screens.start(Screens.next(2000));
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.clActive).getVisibility() == View.VISIBLE));
        assertEquals("前门摄像机", ((android.widget.TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(a.findViewById(R.id.capture_btn).isEnabled());
        // an inactive channel previews for a three second countdown, then stops
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("1秒后停止预览")));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).stream().noneMatch(t -> t.endsWith("秒后停止预览"))));

        VideoTestSupport.click(a, R.id.btnActive);
        assertTrue(Screens.texts(a).toString(), Jobs.waitFor(() -> Screens.texts(a).contains("确定激活该通道？剩余可激活数10")));
        VideoTestSupport.confirm();
        assertTrue(Screens.texts(a).toString(), Jobs.waitFor(() -> Screens.texts(a).contains("激活成功，剩余激活数9")));
        assertEquals(1, VideoSettingEndpoints_serviceStatus());
        assertEquals(View.GONE, a.findViewById(R.id.clActive).getVisibility());

        VideoTestSupport.click(a, R.id.btnPlay);
        assertTrue(Jobs.waitFor(() -> a.findViewById(R.id.capture_btn).isEnabled()));
        VideoTestSupport.click(a, R.id.active_defense_btn);
        assertTrue(Jobs.waitFor(() -> State.device("C00000001").defence == 1));
    }

    private static int VideoSettingEndpoints_serviceStatus() {
        return server.VideoSettingEndpoints.serviceStatus("C00000001", 1);
    }
}
