package com.ys7.enterprise.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.ui.ApplicationMsgListActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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
import server.StubServer;

/** The workbench tab of the main screen, the company switcher sheet, and opening its apps. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchHomeJobTest {

    @Before
    public void setUp() {
        Wb.start();
    }

    @After
    public void tearDown() {
        Wb.end();
    }

    private static Activity mainTab() {
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_IS_LOGIN", true);
        Activity a = Jobs.open("/mclient/MainTabActivity", extras);
        Jobs.waitFor(() -> Screens.texts(a).contains("视频监控"));
        assertFalse("logged in as a login leaves it: the tabs stay", a.isFinishing());
        return a;
    }

    /** The tab shows the current company by name, its apps by category, and the card of an invitation to me (not an application to my company). */
    @Test
    public void workbenchShowsTheCompanyAndItsApps() {
        State.Company inviting = Wb.secondCompany("邀请我的企业", 2);
        State.memberOf(1, inviting.id).active = false;
        State.Member applicant = new State.Member();
        applicant.id = State.newId();
        applicant.userId = State.newId();
        applicant.companyId = 100;
        applicant.orgName = "测试企业";
        applicant.userName = "王五";
        applicant.mobile = "13700000000";
        State.members.add(applicant);
        Activity a = mainTab();
        Jobs.waitFor(() -> Screens.texts(a).contains("邀请您加入邀请我的企业"));
        assertTrue(Screens.texts(a).contains("加入企业"));
        assertFalse(Screens.texts(a).contains("王五"));
        assertFalse(Screens.texts(a).contains("创建企业"));
        RecyclerView rows = ((com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView)
                a.findViewById(R.id.pullToRefreshRecyclerView)).getRefreshableView();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Jobs.waitFor(() -> Screens.texts(a).containsAll(java.util.Arrays.asList("视频监控", "智能巡店", "客流统计", "考勤管理")));
        assertTrue(Screens.texts(a).containsAll(java.util.Arrays.asList("视频监控", "智能巡店", "客流统计", "考勤管理")));
        android.view.View appRow = Wb.text(a, "考勤管理");
        while (appRow.getParent() != rows) appRow = (android.view.View) appRow.getParent();
        int row = rows.getChildAdapterPosition(appRow);
        assertNotEquals("four apps fill one row, no empty row follows", rows.getAdapter().getItemViewType(row),
                rows.getAdapter().getItemViewType(row + 1));
        assertEquals("测试企业", ((TextView) a.findViewById(R.id.tvOrganizationName)).getText().toString());
        assertTrue(StubServer.seen().toString().contains("/api/user/company/msg/count"));
        // shown again after another tab, the workbench asks for its message count again
        long counts = StubServer.seen().stream().filter(r -> r.path.endsWith("/msg/count")).count();
        Wb.tap(a, "组织");
        Wb.tap(a, "工作台");
        Jobs.waitFor(() -> StubServer.seen().stream().filter(r -> r.path.endsWith("/msg/count")).count() > counts);
        assertTrue(StubServer.seen().stream().filter(r -> r.path.endsWith("/msg/count")).count() > counts);
    }

    /** The tab's invite card: it names who invited me; closing it sets the invitation aside and shows the next one; the last one closed, the card goes. */
    @Test
    public void theInviteCardIsClosedOneInvitationAfterTheOther() {
        State.Company yunshan = Wb.secondCompany("云杉科技", 2);
        State.Member inviter = new State.Member();
        inviter.userId = State.newId();
        inviter.companyId = yunshan.id;
        inviter.userName = "周经理";
        inviter.active = true;
        State.members.add(inviter);
        State.memberOf(1, yunshan.id).active = false;
        State.memberOf(1, yunshan.id).inviteUserId = inviter.userId;
        State.memberOf(1, Wb.secondCompany("海川贸易", 2).id).active = false;
        Activity a = mainTab();
        Jobs.waitFor(() -> Screens.texts(a).contains("邀请您加入云杉科技"));
        assertEquals("周经理", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
        Wb.click(a.findViewById(R.id.ivClose));
        Jobs.waitFor(() -> Screens.texts(a).contains("邀请您加入海川贸易"));
        Wb.click(a.findViewById(R.id.ivClose));
        Jobs.waitFor(() -> !Screens.texts(a).contains("邀请您加入海川贸易"));
        assertFalse(Screens.texts(a).contains("企业邀请"));
        assertTrue(State.members.stream().filter(m -> !m.active).allMatch(m -> m.read));
    }

    /** The title opens the sheet of the user's companies; picking another switches to it with new tokens. */
    @Test
    public void switchingTheCompanyFromTheSheet() {
        State.Company other = Wb.secondCompany("第二企业", 2);
        String token = HttpCache.getInstance().getData().token;
        Activity a = mainTab();
        Wb.click(a.findViewById(R.id.llTitle));
        RecyclerView sheet = (RecyclerView) Wb.dialogView(R.id.dialog_bottomsheet_rv_lists);
        assertEquals(2, sheet.getAdapter().getItemCount());
        sheet.scrollToPosition(1);
        Jobs.waitFor(() -> Wb.text(a, "第二企业") != null);
        assertSame("the sheet still shows", sheet, Wb.dialogView(R.id.dialog_bottomsheet_rv_lists));
        Wb.tap(a, "第二企业");
        Jobs.waitFor(() -> CompanyData.get().companyId == other.id);
        assertEquals(other.id, CompanyData.get().companyId);
        assertEquals(other.id, State.userByPhone(State.PHONE).companyId);
        assertNotEquals(token, HttpCache.getInstance().getData().token);
        assertEquals("第二企业", ((TextView) a.findViewById(R.id.tvOrganizationName)).getText().toString());
    }

    /** The video app opens after the permission check; an app for the console only shows the notice. */
    @Test
    public void openingWorkbenchApps() {
        Activity a = mainTab();
        Wb.tap(a, "视频监控");
        Intent video = Screens.next(5000);
        assertNotNull(video);
        assertEquals("com.ys7.enterprise.videoapp.ui.VideoMainActivity", video.getComponent().getClassName());
        assertEquals(1L, ((AppDataBean) video.getParcelableExtra("APP_DATA_BEAN")).appId);
        Wb.tap(a, "客流统计");
        Intent web = Screens.next(2000);
        assertEquals("com.ys7.enterprise.hybird.ui.YsWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app/3", web.getStringExtra("URL"));
        Wb.tap(a, "智能巡店");
        assertTrue(Screens.texts(a).contains(a.getString(R.string.notice_use_console)));
        Wb.tap(a, "考勤管理");
        assertTrue(Screens.texts(a).contains(a.getString(R.string.notice_use_pc_client)));
    }

    /** The tab's top buttons: 消息 opens the message centre, 扫一扫 the scanner without serial input, through the links they carry. */
    @Test
    public void theMessageAndScanButtonsOpenTheirScreens() {
        Activity a = mainTab();
        Wb.tap(a, "消息");
        Activity entry = Screens.start(resolved(Screens.next(2000)));
        assertEquals("com.ys7.enterprise.workbench.ui.MessageEntryActivity", entry.getClass().getName());
        Jobs.waitFor(() -> Wb.text(entry, "企业通知") != null);
        assertNotNull(Wb.text(entry, "企业通知"));
        Wb.tap(a, "扫一扫");
        Activity scan = Screens.start(resolved(Screens.next(2000)));
        assertEquals("com.ys7.enterprise.qrcode.ui.CaptureActivity", scan.getClass().getName());
        assertFalse(scan.findViewById(R.id.llInputDeviceSerial).isShown());
    }

    /** The activity that the system finds for a started link. */
    private static Intent resolved(Intent link) {
        android.content.pm.ActivityInfo page = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        return new Intent(link).setClassName(page.packageName, page.name);
    }

    /** The tab's messages: the current company's application messages, and my other companies that have messages. */
    @Test
    public void messagesOfAppsAndOtherCompanies() {
        Wb.secondCompany("第二企业", 2).msgCount = 1;
        mainTab();
        Activity entry = Jobs.open("/workbench/MessageEntryActivity", null);
        RecyclerView rows = entry.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() > 3);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Jobs.waitFor(() -> Wb.text(entry, "客流统计有新消息") != null);
        assertNotNull(Wb.text(entry, "客流统计有新消息"));
        rows.scrollToPosition(0);
        Jobs.waitFor(() -> Wb.text(entry, "其他企业的消息") != null);
        Wb.tap(entry, "其他企业的消息");
        Activity other = Screens.start(Screens.next(2000));
        Jobs.waitFor(() -> Wb.text(other, "第二企业") != null);
        assertNotNull(Wb.text(other, "第二企业"));
    }

    /** The tab's app messages: an app's row leads to its messages, a row by its picture, which opens the app; 清空消息 empties the list. */
    @Test
    @Config(qualifiers = "h1200dp") // all the rows on screen
    public void anAppsMessagesAreListedOpenTheAppAndAreCleared() {
        State.App flow = State.companies.get(100L).apps.get(2);
        State.AppMessage large = new State.AppMessage();
        large.msgContent = "门店热力图已生成";
        large.msgPicUrl = "http://127.0.0.1/img/heat.png";
        large.redirectUrl = "http://127.0.0.1/app/3/heat";
        large.msgTime = System.currentTimeMillis();
        State.AppMessage small = new State.AppMessage();
        small.msgTitle = "客流日报";
        small.msgContent = "今日进店128人";
        small.msgPicUrl = "http://127.0.0.1/img/day.png";
        small.redirectUrl = "http://127.0.0.1/app/3/day";
        small.msgTime = System.currentTimeMillis();
        flow.messages.add(0, large);
        flow.messages.add(0, small);
        Activity entry = Jobs.open("/workbench/MessageEntryActivity", null);
        Jobs.waitFor(() -> Wb.text(entry, "客流统计") != null);
        Wb.tap(entry, "客流统计");
        ActivityController<ApplicationMsgListActivity> screen = Robolectric.buildActivity(ApplicationMsgListActivity.class, Screens.next(2000)).setup().visible();
        Activity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rvPlainList);
        Jobs.waitFor(() -> Wb.text(list, "客流统计的第1条消息") != null);
        assertEquals("AppMsgSmallPicHolder", rows.getChildViewHolder(rows.getChildAt(0)).getClass().getSimpleName());
        assertEquals("AppMsgLargePicHolder", rows.getChildViewHolder(rows.getChildAt(1)).getClass().getSimpleName());
        assertEquals("AppMsgNoPicHolder", rows.getChildViewHolder(rows.getChildAt(2)).getClass().getSimpleName());
        Wb.tap(list, "今日进店128人");
        Intent web = Screens.next(2000);
        assertEquals("com.ys7.enterprise.hybird.ui.YsWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app/3/day", web.getStringExtra("URL"));
        Wb.tap(list, "门店热力图已生成");
        assertEquals("http://127.0.0.1/app/3/heat", Screens.next(2000).getStringExtra("URL"));

        Wb.tap(list, "消息设置");
        screen.pause();
        Activity settings = Screens.start(Screens.next(2000));
        Wb.tap(settings, "清空消息");
        Jobs.waitFor(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        screen.resume();
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(Screens.texts(list).contains("暂无消息"));
        assertTrue(flow.messages.isEmpty());
    }
}
