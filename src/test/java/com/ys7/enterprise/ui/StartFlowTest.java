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
import com.ys7.enterprise.http.api.UserService;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.LoginRequest;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.init.GuideMainActivity;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.MMKVUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/**
 * The start: a new user accepts the privacy notice and the permission notice and reaches the guide; a logged-in user
 * reaches the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private static void acceptLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EZDialog && d.isShowing());
        ((EZDialog) d).getPositiveButton().performClick();
    }

    @Test
    public void newUserAcceptsThePrivacyNoticeAndReachesTheGuide() {
        // a new installation (the store outlives a test's application within the sandbox)
        MMKVUtil.setAlreadyShowPrivacy(false);
        MMKVUtil.setAgreeSuggests(false);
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

    /**
     * The launcher's second start in this class (JUnit's default order runs the new user's first): what the earlier
     * run left is stored, and this process's launcher sets up the SDKs, the router among them, itself.
     */
    @Test
    public void loggedInUserReachesTheMainTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // An earlier run: the privacy notice accepted, then a login (what AccountManager.login stores).
        MMKVUtil.setAlreadyShowPrivacy(true);
        LoginResponse login = RetrofitFactory.getInstance().createService(UserService.class)
                .login(new LoginRequest(State.PHONE, State.PASSWORD, null)).blockingFirst();
        MMKVUtil.setAgreeSuggests(true);
        MMKVUtil.setAlreadyLogin(true);
        HttpCache.getInstance().setUserTokens(login);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = Screens.next(3000);
        for (int i = 0; next == null && i < 2 && ShadowDialog.getLatestDialog() instanceof EZDialog; i++) {
            acceptLatestDialog();
            next = Screens.next(3000);
        }
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_IS_LOGIN", false));
        Activity main = Screens.start(next);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("工作台"));
    }
}
