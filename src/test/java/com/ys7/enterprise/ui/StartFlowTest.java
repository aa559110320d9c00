package com.ys7.enterprise.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.init.GuideMainActivity;
import com.ys7.enterprise.tools.MMKVUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: a new user starts the app, accepts the privacy notice and the permission notice, and reaches the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static void acceptLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EZDialog && d.isShowing());
        ((EZDialog) d).getPositiveButton().performClick();
    }

    @Test
    public void newUserAcceptsThePrivacyNoticeAndReachesTheGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy.findViewById(R.id.contentTV1));
        acceptLatestDialog();
        assertTrue(MMKVUtil.isAlreadyShowPrivacy());
        assertTrue(MMKVUtil.isAgreeSuggests());

        // The permission notice follows; accepting it lets the chain go on to the next screen.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.content));
        acceptLatestDialog();

        Intent next = Screens.next(3000);
        assertNotNull(next);
        assertEquals(GuideMainActivity.class.getName(), next.getComponent().getClassName());

        // The guide shows its four tabs and the workbench page with its login button.
        Activity guide = Screens.start(next);
        List<String> texts = Screens.texts(guide);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("工作台", "设备管理", "通讯录", "我的")));
        assertTrue(texts.toString(), texts.contains(guide.getString(R.string.ys_guide_login)));
    }
}
