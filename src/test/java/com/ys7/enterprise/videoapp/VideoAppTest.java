package com.ys7.enterprise.videoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.AccountTestSupport;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.linking.ui.OrganizeGroupActivity;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.permission.PermissionCode;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.enterprise.videoapp.ui.SearchActivity;
import com.ys7.enterprise.videoapp.ui.SettingActivity;
import com.ys7.enterprise.videoapp.ui.VideoSoftwareInfoActivity;
import com.ys7.enterprise.videoapp.service.VideoServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShellEndpoints;
import server.State;

/** The video-monitor app lists the company's devices; its mine tab leads to search, about and the push switch. */
@RunWith(RobolectricTestRunner.class)
public class VideoAppTest {

    private long userId;

    @Before
    public void setUp() {
        Jobs.loggedIn();
        AccountTestSupport.prepare();
        userId = State.userByPhone(State.PHONE).id;
        ShellEndpoints.pushFree.remove(userId);
        // the member the main tabs saved before the app was opened from the workbench
        UserData.saveUser(com.ys7.enterprise.http.factory.RetrofitFactory.getInstance()
                .createService(com.ys7.enterprise.http.api.UserService.class)
                .queryMemberInfo(new com.ys7.enterprise.http.request.MemberInfoRequest()).blockingFirst().data);
    }

    @After
    public void tearDown() {
        State.device("C00000002").channels.get(0).setStatus(1);
        ShellEndpoints.pushFree.remove(userId);
        UserData.clear();
    }

    private static String className(Intent intent) {
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void theDeviceListShowsAndTheMineTabLeadsOn() {
        // 仓库摄像机 gone offline: its row tells when
        State.Channel offline = State.device("C00000002").channels.get(0);
        offline.setStatus(0);
        Activity main = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        RecyclerView list = find(main.findViewById(R.id.pullToRefreshRecyclerView));
        // the search header and one row a channel of the company's devices
        assertTrue(Jobs.waitFor(() -> list.getAdapter().getItemCount() > 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("前门摄像机"));
        assertTrue(Screens.texts(main).contains(String.format("离线时间：%1$tY年%1$tm月%1$td日 %1$tH:%1$tM", offline.offlineTime)));
        assertTrue("the organisation entry says what it is", Screens.texts(main).contains("视频监控"));
        AccountTestSupport.click(main.findViewById(R.id.viewSearch));
        Intent search = Screens.next(2000);
        assertEquals(SearchActivity.class.getName(), className(search));
        // the search finds the department by its name (and no device)
        Activity s = Screens.start(search);
        android.widget.EditText keyword = s.findViewById(R.id.et_search);
        keyword.setText("研发");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Jobs.waitFor(() -> Screens.texts(s).contains("研发部")));
        assertTrue(Screens.texts(s).toString(), Screens.texts(s).contains("组织(1)"));

        ViewGroup tabs = main.findViewById(R.id.tabGroupView);
        tabs.getChildAt(2).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(main).contains("测试用户"));
        main.findViewById(R.id.llVideoSoftware).performClick();
        assertEquals(VideoSoftwareInfoActivity.class.getName(), className(Screens.next(2000)));
        main.findViewById(R.id.llVideoSetting).performClick();
        assertEquals(SettingActivity.class.getName(), className(Screens.next(2000)));

        // the app's providers: the video service and the signed-in user
        assertTrue(ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service") instanceof VideoServiceImpl);
        assertEquals(UserData.getUser().mobile,
                ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser().mobile);
    }

    @Test
    public void theOrganisationEntryOpensTheGroupsScreenWithItsTwoTabs() {
        Activity main = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        AccountTestSupport.click(main.findViewById(R.id.viewOrg));
        Intent groups = Screens.next(2000);
        assertEquals(OrganizeGroupActivity.class.getName(), className(groups));
        Activity g = Screens.start(groups);
        assertTrue(Screens.texts(g).toString(), Screens.texts(g).containsAll(java.util.Arrays.asList("组织", "分组")));
    }

    /** A group picked on the groups screen's 分组 tab lists its devices; a group without devices shows 暂无设备分组. */
    @Test
    public void aGroupPickedOnTheGroupsTabListsItsDevices() {
        Activity main = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        RecyclerView list = find(main.findViewById(R.id.pullToRefreshRecyclerView));
        // the seeded groups: 700 with two of the company's three devices, 701 with none
        for (String[] group : new String[][]{{"700", "门店分组"}, {"701", "仓储分组"}}) {
            AccountTestSupport.click(main.findViewById(R.id.viewOrg));
            Activity g = Screens.start(Screens.next(2000));
            com.ys7.enterprise.linking.LinkingTestSupport.tap(g, "分组");
            // the pick as the tab's Flutter page sends it to the app
            java.util.Map<String, Object> pick = new java.util.HashMap<>();
            pick.put("key", "key_video_monitor_group_commit");
            pick.put("data", "{\"serial\":\"" + group[0] + "\",\"name\":\"" + group[1] + "\"}");
            ((io.flutter.embedding.android.FlutterView) g.findViewById(R.id.mFlutterView)).getAttachedFlutterEngine().getDartExecutor()
                    .getMethodCallHandler(com.ys7.enterprise.core.router.flutter.plugins.PluginManager.CHANNEL_DATA)
                    .onMethodCall(new io.flutter.plugin.common.MethodCall("sendDataToNative", pick), null);
            assertTrue(g.isFinishing());
            Screens.next(1000);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            java.util.List<String> texts = Screens.texts(main);
            boolean devices = group[0].equals("700");
            assertTrue(texts.toString(), texts.contains(group[1]) && texts.contains("前门摄像机") == devices
                    && texts.contains("仓库摄像机") == devices && !texts.contains("录像机-通道1") && texts.contains("暂无设备分组") != devices);
        }
    }

    /** A member whose rights were all taken back (the server lists none) may no longer add a device from the list. */
    @Test
    public void aMemberWhoseRightsWereTakenBackAddsNoDevice() {
        PermissionManager rights = PermissionManager.getInstance();
        Activity main = Jobs.open("/ysAppVideo/VideoMainActivity", null);
        assertTrue(Jobs.waitFor(() -> rights.hasPermission(PermissionCode.PERMISSION_ADD)));
        server.StubServer.route("POST", "/api/user/member/app/menu/info", r -> server.StubServer.ok(new com.google.gson.JsonArray()));
        try {
            // each check asks the server again; its empty answer takes the right away
            assertTrue(Jobs.waitFor(() -> !rights.hasPermission(PermissionCode.PERMISSION_ADD)));
            AccountTestSupport.click(main.findViewById(R.id.viewScan));
            assertNull(Screens.next(1000));
            assertEquals(main.getString(R.string.ys_permission_denied), ShadowToast.getTextOfLatestToast());
        } finally {
            ShellEndpoints.register();
            Jobs.waitFor(() -> rights.hasPermission(PermissionCode.PERMISSION_ADD));
        }
    }

    @Test
    public void pushIsTurnedOffAfterTheConfirmationAndOnAgain() {
        Activity a = Jobs.open("/ysAppVideo/SettingActivity", null);
        // the switch shows the server's state (push on) once the query answered
        assertTrue(Jobs.waitFor(() -> server.StubServer.seen().stream().anyMatch(s -> s.path.equals("/api/msg/user/free/info"))));
        Screens.next(500);
        a.findViewById(R.id.swTerminal).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EZDialog && d.isShowing());
        ((EZDialog) d).getPositiveButton().performClick();
        assertTrue(Jobs.waitFor(() -> Integer.valueOf(1).equals(ShellEndpoints.pushFree.get(userId))));
        // back on the screen later: it shows push off, and one tap turns it on without asking
        int before = server.StubServer.seen().size();
        Activity again = Jobs.open("/ysAppVideo/SettingActivity", null);
        assertTrue(Jobs.waitFor(() -> server.StubServer.seen().subList(before, server.StubServer.seen().size()).stream()
                .anyMatch(x -> x.path.equals("/api/msg/user/free/info"))));
        Screens.next(500);
        again.findViewById(R.id.swTerminal).performClick();
        assertTrue(Jobs.waitFor(() -> Integer.valueOf(0).equals(ShellEndpoints.pushFree.get(userId))));
    }
}
