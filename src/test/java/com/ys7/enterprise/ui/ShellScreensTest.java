package com.ys7.enterprise.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.ui.LoginActivity;
import com.ys7.enterprise.account.ui.PrivateSettingsActivity;
import com.ys7.enterprise.account.ui.SwitchPlatformToolActivity;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.init.GuideMainActivity;
import com.ys7.enterprise.service.DownloadApkService;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.ys7.enterprise.http.response.app.DeviceSimple;
import server.ShellEndpoints;
import server.State;

/**
 * The main tabs (member, privacy-update prompt, added device, expired token), the mine page,
 * settings and the guide's simple settings, about, developer tools.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    /** Logged in as after an earlier run, then through the account manager's own login (its member query, login event). */
    @Before
    public void setUp() {
        Jobs.loggedIn();
        AccountTestSupport.prepare();
        com.ys7.enterprise.account.util.AccountManager.login(com.ys7.enterprise.http.factory.RetrofitFactory.getInstance()
                .createService(com.ys7.enterprise.http.api.UserService.class)
                .login(new com.ys7.enterprise.http.request.LoginRequest(State.PHONE, State.PASSWORD, null)).blockingFirst());
        while (Screens.next(300) != null) {
            // screens of earlier tests that the login event still reaches
        }
    }

    /** Logged out as the app logs out: no session outlives the test (the start flow's new user may come next). */
    @After
    public void tearDown() {
        com.ys7.enterprise.account.util.AccountManager.logout();
    }

    private static String className(Intent intent) {
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    /** The shown dialog with this title, if any. */
    private static EZDialog dialogTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof EZDialog && d.isShowing() && ((TextView) d.findViewById(R.id.tvEzDialogTitle)) != null
                    && title.contentEquals(((TextView) d.findViewById(R.id.tvEzDialogTitle)).getText())) {
                return (EZDialog) d;
            }
        }
        return null;
    }

    private static Bundle loginExtra() {
        Bundle b = new Bundle();
        b.putBoolean("EXTRA_IS_LOGIN", true);
        return b;
    }

    @Test
    public void theMainTabsLoadTheMemberAndAnExpiredTokenLeadsToLogin() {
        Activity main = Jobs.open("/mclient/MainTabActivity", loginExtra());
        assertTrue(Jobs.waitFor(() -> State.PHONE.equals(UserData.getUser().mobile)));
        assertTrue(Screens.texts(main).containsAll(java.util.Arrays.asList("工作台", "我的")));

        // the token and then its refresh token expire: the server's message shows and login opens
        State.expireTokens();
        State.refreshTokens.clear();
        Activity again = Jobs.open("/mclient/MainTabActivity", loginExtra());
        Intent next = Screens.next(8000);
        while (next != null && !LoginActivity.class.getName().equals(className(next))) {
            next = Screens.next(3000);
        }
        assertEquals(LoginActivity.class.getName(), className(next));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFirstLoadGuideEntersTheMainTabs() {
        Activity guide = Jobs.open("/mclient/GuideActivity", null);
        AccountTestSupport.click(guide.findViewById(R.id.btnEnter));
        assertEquals(MainTabActivity.class.getName(), className(Screens.next(2000)));
        assertFalse(AppManager.firstLoad());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLoginElsewhereLogsOutToTheLoginWithItsNotice() {
        Jobs.open("/mclient/MainTabActivity", loginExtra());
        while (Screens.next(300) != null) {
            // screens the main tabs opened on their own
        }
        com.ys7.enterprise.http.response.app.LoginRecord record = new com.ys7.enterprise.http.response.app.LoginRecord();
        record.token = "token-of-another-device";
        record.loginTime = 1700000000000L;
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.ys7.enterprise.core.event.ForceLogoutEvent(record));
        Intent next = Screens.next(2000);
        assertEquals(LoginActivity.class.getName(), className(next));
        assertFalse(AppManager.isLogin());
        Activity login = Screens.start(next);
        List<String> texts = Screens.texts(login);
        assertTrue(texts.toString(), texts.contains("下线通知"));
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.ys_login_force_out_msg, "1700000000000")));
    }

    @Test
    public void aPrivacyUpdateIsPromptedOnTheMainTabsAndMarkedRead() {
        ShellEndpoints.protocolUpdates.put("privacy-v2", "晨光企业版隐私政策");
        try {
            Activity main = Jobs.open("/mclient/MainTabActivity", loginExtra());
            String title = main.getString(R.string.ys_mine_ys_privacy_update_title);
            assertTrue(Jobs.waitFor(() -> dialogTitled(title) != null));
            dialogTitled(title).getPositiveButton().performClick();
            assertTrue(Jobs.waitFor(() -> ShellEndpoints.protocolUpdates.isEmpty()));
        } finally {
            ShellEndpoints.protocolUpdates.clear();
        }
    }

    @Test
    public void anAddedDeviceBroadcastLeadsToTheAddedPage() {
        Activity main = Jobs.open("/mclient/MainTabActivity", loginExtra());
        while (Screens.next(300) != null) {
            // screens the main tabs opened on their own
        }
        // a camera the network setup has just added to the company
        DeviceSimple device = new DeviceSimple();
        device.setDeviceSerial("C00000001");
        device.setDeviceType("CS-C6");
        device.setDeviceVerifyCode("ABCDEF");
        // as the network-setup screens send it
        Intent added = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
        added.putExtra("IS_SUPPORT_GATEWAY", false);
        added.putExtra("DEVICE_SIMPLE", device);
        added.putExtra("IS_NVR", false);
        added.putExtra("APP_ID", "0");
        LocalBroadcastManager.getInstance(main).sendBroadcast(added);
        Intent next = Screens.next(3000);
        assertEquals("com.ys7.enterprise.linking.ui.DeviceAddSucceedActivity", className(next));
        assertEquals("C00000001", next.getStringExtra("DEVICE_SERIAL"));
        assertEquals("CS-C6", next.getStringExtra("DEVICE_TYPE"));
        // its free cloud-storage trial is taken once and told over the main tabs
        String trial = main.getString(R.string.ys_video_cloud_trial_title);
        assertTrue(Jobs.waitFor(() -> dialogTitled(trial) != null));
        assertTrue(ShellEndpoints.cloudTrials.contains("C00000001"));
    }

    /** A volume key while the device tab's page can go back is left to the system, and the page stays where it is. */
    @Test
    public void aVolumeKeyOnAWebTabThatCanGoBackIsNotTaken() {
        Activity main = Jobs.open("/mclient/MainTabActivity", loginExtra());
        clickText(main, "设备");
        android.webkit.WebView web = com.ys7.enterprise.hybird.HybridJobsTest.find(main.findViewById(R.id.flContainer), android.webkit.WebView.class);
        shadowOf(web).setCanGoBack(true);
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(0, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void theMinePageShowsTheUserAndLogsOut() {
        Activity mine = Jobs.open("/mclient/MineActivity", null);
        TextView name = mine.findViewById(R.id.tvUserName);
        assertTrue(Jobs.waitFor(() -> "测试用户".contentEquals(name.getText())));

        AccountTestSupport.click(name);
        assertEquals("com.ys7.enterprise.account.ui.AlertPersonalActivity", className(Screens.next(2000)));

        AccountTestSupport.click(mine.findViewById(R.id.tvLogout));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EZDialog && d.isShowing());
        ((EZDialog) d).getPositiveButton().performClick();
        Intent next = Screens.next(5000);
        assertEquals(LoginActivity.class.getName(), className(next));
        assertFalse(AppManager.isLogin());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void cardActivationOpensTheServersCardPageFromMine() {
        Activity mine = Jobs.open("/mclient/MineActivity", null);
        clickText(mine, "卡密激活");
        Intent link = Screens.next(2000);
        assertEquals("ezvizsaas://web?url=/h5/card", link.getDataString());
        android.content.pm.ResolveInfo page = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals("com.ys7.enterprise.hybird.ui.YsWebActivity", page.activityInfo.name);
        Activity web = Screens.start(link.setClassName(page.activityInfo.packageName, page.activityInfo.name));
        android.webkit.WebView view = com.ys7.enterprise.hybird.HybridJobsTest.find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals(com.ys7.enterprise.http.constant.HttpCache.getInstance().getHost() + "/h5/card", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenFromMineAndLeadToThePrivacySettings() {
        Activity mine = Jobs.open("/mclient/MineActivity", null);
        AccountTestSupport.click(mine.findViewById(R.id.ll_setting));
        Intent settings = shadowOf(mine).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), className(settings));
        Activity a = Screens.start(settings);
        AccountTestSupport.click(a.findViewById(R.id.ll_private_settings));
        assertEquals(PrivateSettingsActivity.class.getName(), className(Screens.next(2000)));
        AccountTestSupport.click(a.findViewById(R.id.llEquipment));
        assertEquals(SoftwareInfoActivity.class.getName(), className(Screens.next(2000)));
    }

    /**
     * The update check itself cannot answer here: its request carries the device's feature code, an md5 digest, and
     * tools.MD5Util's digest name is blanked, so the header is null and the request is refused before it is sent.
     */
    private static void clickText(Activity a, String text) {
        android.view.View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        assertNotNull(text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theGuidesSimpleSettingsRevokeTheConsentAndRestart() {
        boolean shown = MMKVUtil.isAlreadyShowPrivacy();
        boolean agreed = MMKVUtil.isAgreeSuggests();
        MMKVUtil.setAgreeSuggests(true);
        try {
            Activity guide = Jobs.open("/LoginGuide/GuideMainActivity", null);
            clickText(guide, "我的");
            AccountTestSupport.click(guide.findViewById(R.id.llSetting));
            Intent next = Screens.next(2000);
            assertEquals("com.ys7.enterprise.account.ui.simple.SimpleAboutActivity", className(next));
            Activity about = Screens.start(next);
            assertTrue(about.findViewById(R.id.chehui).isShown());
            AccountTestSupport.click(about.findViewById(R.id.chehui));
            assertFalse(MMKVUtil.isAlreadyShowPrivacy());
            assertFalse(MMKVUtil.isAgreeSuggests());
            assertFalse(AppManager.isLogin());
            assertTrue(about.isFinishing());
            assertEquals(WelcomeActivity.class.getName(), className(shadowOf(about).getNextStartedActivity()));
        } finally {
            MMKVUtil.setAlreadyShowPrivacy(shown);
            MMKVUtil.setAgreeSuggests(agreed);
        }
    }

    @Test
    public void aboutShowsTheVersionAndHotlineAndSaysTheVersionIsTheNewest() {
        Activity a = Jobs.open("/mclient/SoftwareInfoActivity", null);
        assertTrue(Screens.texts(a).contains("版本号：V344"));
        assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("客服热线: 400-000-0000")));
        AccountTestSupport.click(a.findViewById(R.id.llWelcome));
        assertEquals(a.getString(R.string.ys_mine_version_newest), ShadowToast.getTextOfLatestToast());
        AccountTestSupport.click(a.findViewById(R.id.tvTel));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /**
     * The about screen's update check offers the stand-in's newer version, and its download runs to the end.
     * Behind the phone's code as an earlier install stored it: derived on a new install it is an md5 (MD5Util's digest
     * is blank, a hidden string), and the check's featureCode header is then null.
     */
    @Test
    public void theAboutScreenOffersTheNewerVersionAndDownloadsIt() throws Exception {
        MMKVUtil.getInstance().edit().putString("KEY_HARD_WARE_CODE_2_1", "phone-code-1").apply();
        java.lang.reflect.Field headers = com.ys7.enterprise.http.factory.YsRequestInterceptor.class.getDeclaredField("headers");
        headers.setAccessible(true);
        try {
            headers.set(null, null); // built once a process
            SoftwareInfoActivity a = (SoftwareInfoActivity) Jobs.open("/mclient/SoftwareInfoActivity", null);
            assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("版本号：V" + ShellEndpoints.latestVersion)));
            ((EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
            Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
            // the progress reaches 100 and closes the download notice
            assertTrue(Jobs.waitFor(() -> !a.updateDialog.isShowing()));
            assertTrue(new java.io.File(a.getCacheDir(), "update.apk").length() > 0);
            // the install asks for unknown-source installs; allowed there, the settings page's back key starts it
            assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("安装应用需要打开未知来源权限，请去设置中开启权限")));
            ((EZDialog) Screens.dialog()).getPositiveButton().performClick();
            Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            headers.set(null, null);
        }
    }

    @Test
    public void theAboutScreenOffersANewerVersionThatOnlyAddsASegment() throws Exception {
        MMKVUtil.getInstance().edit().putString("KEY_HARD_WARE_CODE_2_1", "phone-code-1").apply();
        java.lang.reflect.Field headers = com.ys7.enterprise.http.factory.YsRequestInterceptor.class.getDeclaredField("headers");
        headers.setAccessible(true);
        String latest = ShellEndpoints.latestVersion;
        try {
            headers.set(null, null);
            ShellEndpoints.latestVersion = "3.4.4.1";
            Activity a = Jobs.open("/mclient/SoftwareInfoActivity", null);
            assertTrue(Jobs.waitFor(() -> Screens.texts(a).contains("版本号：V3.4.4.1")));
        } finally {
            ShellEndpoints.latestVersion = latest;
            headers.set(null, null);
        }
    }

    private static void tapLogo(LoginActivity a) {
        long now = SystemClock.uptimeMillis();
        a.findViewById(R.id.iv_logo).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void developerToolsOpenFromTheHiddenTapsAndTheDebugAndShortcutScreens() {
        // the debug screen shows the open-platform key and copies it
        Activity debug = Robolectric.buildActivity(EZDebugActivity.class).setup().get();
        assertEquals("stub-app-key", ((TextView) debug.findViewById(R.id.AppKeyTv)).getText().toString());
        AccountTestSupport.click(debug.findViewById(R.id.copy_app_key_btn));
        ClipboardManager clip = (ClipboardManager) debug.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("stub-app-key", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // a home-screen shortcut stores its app id and opens the main tabs (the guide when logged out)
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), ShortCutActivity.class).putExtra("APP_DATA_ID", 7L);
        SPUtil.putString("APP_DATA_BEAN", ""); // no workbench apps loaded yet
        Screens.next(100);
        Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup();
        assertEquals(7L, SPUtil.getLong("APP_DATA_ID", 0L));
        assertEquals(MainTabActivity.class.getName(), className(Screens.next(2000)));
        // eight taps on the logo with "env" as the password open the server switch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = (LoginActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_password)).setText("env");
        while (Screens.next(300) != null) {
            // screens the login itself opened
        }
        for (int i = 0; i < 7; i++) tapLogo(login);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapLogo(login);
        assertEquals(SwitchPlatformToolActivity.class.getName(), className(Screens.next(2000)));

        // the login screen ended the session: a shortcut now opens the guide
        Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup();
        assertEquals(GuideMainActivity.class.getName(), className(Screens.next(2000)));

        // the crash screen offers the restart (which ends the process, so it is not pressed here) and the error details
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), CrashErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG",
                        CaocConfig.Builder.create().restartActivity(WelcomeActivity.class).get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        Activity c = Robolectric.buildActivity(CrashErrorActivity.class, crash).setup().get();
        assertEquals("重启", ((TextView) c.findViewById(R.id.customactivityoncrash_error_activity_restart_button)).getText().toString());
        c.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        assertTrue(Screens.texts(c).toString(), Screens.texts(c).toString().contains("java.lang.IllegalStateException: boom"));
    }
}
