package com.ys7.enterprise.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.util.AccountManager;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.event.CheckReportChooseMemberEvent;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.CompanyListData;
import com.ys7.enterprise.http.api.UserService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.MemberInfoRequest;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.message.MessageJobsTest;
import com.ys7.enterprise.org.ui.ChooseMemberActivity;
import com.ys7.enterprise.org.ui.ChooseMemberResultActivity;
import com.ys7.enterprise.org.ui.ChooseMemberSearchActivity;
import com.ys7.enterprise.org.ui.ChooseOrgActivity;
import com.ys7.enterprise.org.ui.CompanyDetailActivity;
import com.ys7.enterprise.org.ui.ContactListActivity;
import com.ys7.enterprise.org.ui.DepartmentAddActivity;
import com.ys7.enterprise.org.ui.DepartmentChooseActivity;
import com.ys7.enterprise.org.ui.DepartmentModifyActivity;
import com.ys7.enterprise.org.ui.ExternalCompanyDetailActivity;
import com.ys7.enterprise.org.ui.ExternalMemberDetailActivity;
import com.ys7.enterprise.org.ui.MemberAddActivity;
import com.ys7.enterprise.org.ui.MemberAddQrcodeActivity;
import com.ys7.enterprise.org.ui.MemberDetailActivity;
import com.ys7.enterprise.org.ui.SearchActivity;
import com.ys7.enterprise.org.ui.fragment.OrgIndexFragment;
import com.ys7.enterprise.org.util.ChooseOrgCacheUtil;
import com.ys7.enterprise.org.util.OrgCacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import server.AccountEndpoints;
import server.OrgPayEndpoints;
import server.OrgWorkbenchEndpoints;
import server.State;
import server.StubServer;

/** The org screens, as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {

    @Before
    public void setUp() {
        Jobs.loggedIn();
    }

    @After
    public void tearDown() {
        OrgCacheUtil.clear();
        ChooseOrgCacheUtil.clear(100);
        UserData.clear();
        State.reset();
    }

    private static Activity next() {
        Intent intent = Screens.next(3000);
        assertNotNull(intent);
        return Screens.start(intent);
    }

    /** The org tab, the company's tree, a department, a member, and the tab's search to a member found. */
    @Test
    public void orgTabLeadsThroughTheTreeToAMemberAndToTheSearch() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrgIndexFragment()).commitNow();
        OrgScreens.tap(host, "测试企业");

        Activity tree = next();
        assertTrue(tree instanceof CompanyDetailActivity);
        OrgScreens.waitFor(tree, "研发部 (1)");
        OrgScreens.waitFor(tree, "测试用户");
        OrgScreens.tap(tree, "研发部");
        OrgScreens.tap(tree, "李四");
        Intent member = Screens.next(2000);
        assertEquals(MemberDetailActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("李四", ((OrgMemberBean) member.getParcelableExtra("EXTRA_MEMBER_BEAN")).userName);
        Activity detail = Screens.start(member);
        OrgScreens.waitFor(detail, "姓名：李四\n手机号：13900000000\n部门：研发部");

        OrgScreens.tap(host, host.getString(R.string.ys_org_search_hint));
        Activity search = next();
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.etInput)).setText("李");
        OrgScreens.tap(search, R.id.btnAction);
        OrgScreens.tap(search, "李四");
        Intent found = Screens.next(2000);
        assertEquals(MemberDetailActivity.class.getName(), found.getComponent().getClassName());
        OrgScreens.waitFor(Screens.start(found), "姓名：李四\n手机号：13900000000\n部门：研发部");
    }

    /** The org tab without a current company: the prompt to create one, which opens company creation. */
    @Test
    public void theOrgTabWithoutACompanyOffersToCreateOne() {
        CompanyData.clear();
        int asked = server.StubServer.seen().size();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrgIndexFragment()).commitNow();
        OrgScreens.waitFor(host, "请先创建/加入组织");
        OrgScreens.tap(host, "立即创建");
        Intent create = Screens.next(2000);
        assertEquals("com.ys7.enterprise.workbench.ui.CreateCompanyActivity", create.getComponent().getClassName());
        assertEquals(asked, server.StubServer.seen().size());
    }

    /** The company's tree as the org tab opens it, for its owner. */
    private static Activity tree() {
        return tree("研发部 (1)");
    }

    /** The company's tree, once it shows the text. */
    private static Activity tree(String shown) {
        CompanyBean company = new CompanyBean();
        company.companyId = 100;
        company.businessEntity = "测试企业";
        company.userType = 1;
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_COMPANY_BEAN", company);
        Activity tree = Jobs.open("/org/CompanyDetailActivity", extras);
        OrgScreens.waitFor(tree, shown);
        return tree;
    }

    /** A department added under the root, renamed and moved under another one, and removed again. */
    @Test
    public void aDepartmentIsAddedMovedAndRemovedFromTheTree() {
        Activity tree = tree();
        OrgScreens.tap(tree, R.id.ivAdd);
        OrgScreens.tap(tree, "添加子部门");
        Intent addIntent = Screens.next(2000);
        Activity add = Screens.start(addIntent);
        assertTrue(add instanceof DepartmentAddActivity);
        assertEquals("测试企业", ((TextView) add.findViewById(R.id.tvParentName)).getText().toString());
        assertFalse(add.findViewById(R.id.btnBottomRight).isEnabled());
        ((EditText) add.findViewById(R.id.etDepartmentName)).setText("市场部");
        OrgScreens.tap(add, R.id.btnBottomRight);
        OrgScreens.giveResult(tree, addIntent, add);
        OrgScreens.tap(tree, "市场部 (0)");

        OrgScreens.tap(tree, R.id.ivEdit);
        Intent modifyIntent = Screens.next(2000);
        Activity modify = Screens.start(modifyIntent);
        assertTrue(modify instanceof DepartmentModifyActivity);
        ((EditText) modify.findViewById(R.id.etDepartmentName)).setText("市场一部");
        OrgScreens.tap(modify, R.id.llDep);
        Intent chooseIntent = Screens.next(2000);
        Activity choose = Screens.start(chooseIntent);
        assertTrue(choose instanceof DepartmentChooseActivity);
        assertNull(OrgScreens.find(choose, "市场"));
        OrgScreens.tapIn(choose, "研发部", R.id.checkBox);
        OrgScreens.tap(choose, "确定");
        OrgScreens.giveResult(modify, chooseIntent, choose);
        assertEquals("研发部", ((TextView) modify.findViewById(R.id.tvParentName)).getText().toString());
        OrgScreens.tap(modify, R.id.btnBottomRight);
        OrgScreens.giveResult(tree, modifyIntent, modify);
        OrgScreens.waitFor(tree, "研发部 (1)");
        assertNull(OrgScreens.find(tree, "市场"));

        OrgScreens.tap(tree, "研发部");
        OrgScreens.tap(tree, "市场一部 (0)");
        OrgScreens.tap(tree, R.id.ivEdit);
        modifyIntent = Screens.next(2000);
        modify = Screens.start(modifyIntent);
        OrgScreens.tap(modify, "删除部门");
        OrgScreens.tap(modify, "删除");
        OrgScreens.giveResult(tree, modifyIntent, modify);
        OrgScreens.waitFor(tree, "李四");
        assertNull(OrgScreens.find(tree, "市场一部"));
        assertEquals(2, State.orgsOf(100).size());
    }

    /** A department's editor shows the department above it as the parent, not the department itself. */
    @Test
    public void theDepartmentEditorShowsItsParent() {
        Activity tree = tree();
        OrgScreens.tap(tree, "研发部");
        OrgScreens.tap(tree, R.id.ivEdit);
        Activity modify = next();
        assertEquals("研发部", ((EditText) modify.findViewById(R.id.etDepartmentName)).getText().toString());
        assertEquals("测试企业", ((TextView) modify.findViewById(R.id.tvParentName)).getText().toString());
    }

    /** The result screen for departments alone (no member ids) counts and lists them. */
    @Test
    public void theResultScreenOpensForDepartmentsAlone() {
        OrgBean org = new OrgBean();
        org.id = 200;
        org.name = "研发部";
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.orgIds = new ArrayList<>(Arrays.asList(200L));
        scope.orgData = new ArrayList<>(Arrays.asList(org));
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
        Activity result = Jobs.open("/org/ChooseMemberResultActivity", extras);
        OrgScreens.waitFor(result, "已选(1)");
        OrgScreens.waitFor(result, "研发部");
    }

    /** The phone book of the device: a new contact and a member of the company. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Zhao Liu", "137-1111-2222"});
            cursor.addRow(new Object[]{"Li Si", "139-0000-0000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Members added by hand and from the phone book (whose rows say who joined or is invited), and the invitation QR code, renewed every 30 seconds, saved. */
    @Test
    public void membersAreAddedByHandFromThePhoneBookAndByQrCode() {
        Activity tree = tree();
        OrgScreens.tap(tree, R.id.ivAdd);
        OrgScreens.tap(tree, "添加成员");
        Activity add = next();
        assertTrue(add instanceof MemberAddActivity);

        OrgScreens.tap(add, "手动添加");
        Activity manual = next();
        ((EditText) manual.findViewById(R.id.etInput)).setText("王五");
        OrgScreens.tap(manual, R.id.btnAction);
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.etInput2)).setText("13700000000");
        OrgScreens.tap(manual, R.id.btnAction);
        Jobs.waitFor(manual::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        OrgScreens.waitFor(tree, "王五");

        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        OrgScreens.tap(add, "从通讯录添加");
        Activity contacts = next();
        assertTrue(contacts instanceof ContactListActivity);
        OrgScreens.waitFor(contacts, "Zhao Liu");
        OrgScreens.waitFor(contacts, "已加入");
        OrgScreens.tap(contacts, "添加");
        Activity fromContact = next();
        assertEquals("13711112222", ((EditText) fromContact.findViewById(R.id.etInput2)).getText().toString());
        OrgScreens.tap(fromContact, R.id.btnAction);
        Jobs.waitFor(fromContact::isFinishing);
        OrgScreens.waitFor(tree, "Zhao Liu");
        OrgScreens.waitFor(contacts, "已邀请");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            OrgScreens.tap(add, "扫码邀请");
            Activity qrcode = next();
            ImageView code = qrcode.findViewById(R.id.iv_qrcode);
            Jobs.waitFor(() -> code.getDrawable() != null);
            assertNotNull(((ImageView) qrcode.findViewById(R.id.iv_qrcode_share)).getDrawable());
            assertEquals("测试企业", ((TextView) qrcode.findViewById(R.id.tv_department_name)).getText().toString());
            String first = read(code);
            assertTrue(first, OrgPayEndpoints.INVITE_CODES.containsKey(inviteCode(first)));
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            Jobs.waitFor(() -> !first.equals(read(code)));
            assertTrue(OrgPayEndpoints.INVITE_CODES.containsKey(inviteCode(read(code))));
            OrgScreens.tap(qrcode, R.id.llSave);
            assertEquals("保存至手机相册", ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The invite screen closed while a new code is on its way: no more codes are asked for. */
    @Test
    public void theInviteScreenClosedWhileACodeIsOnItsWayAsksForNoMore() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        StubServer.route("POST", "/api/user/member/qrcode/invitecode/get", r -> {
            asked.incrementAndGet();
            answer.await(5, TimeUnit.SECONDS);
            JsonObject o = new JsonObject();
            o.addProperty("inviteCode", "AB12");
            return StubServer.ok(o);
        });
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Activity tree = tree();
            OrgScreens.tap(tree, R.id.ivAdd);
            OrgScreens.tap(tree, "添加成员");
            OrgScreens.tap(next(), "扫码邀请");
            ActivityController<MemberAddQrcodeActivity> qrcode = Robolectric.buildActivity(MemberAddQrcodeActivity.class, Screens.next(2000)).setup();
            assertTrue(Jobs.waitFor(() -> asked.get() == 1));
            qrcode.pause().stop().destroy();
            answer.countDown();
            for (int i = 0; i < 20 && asked.get() == 1; i++) {
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertEquals(1, asked.get());
        } finally {
            answer.countDown();
            RxJavaPlugins.setComputationSchedulerHandler(null);
            OrgPayEndpoints.register();
        }
    }

    /** The invite code in the text of a QR code. */
    private static String inviteCode(String text) {
        return text.replaceAll(".*inviteCode=([^&]*).*", "$1");
    }

    /** A department's QR code: the server's download page with the code; a new user who scans it joins that department. */
    @Test
    public void aDepartmentsQrCodeJoinsItsScannerToThatDepartment() {
        String text = departmentCode(R.id.iv_qrcode);
        assertTrue(text, text.startsWith(HttpCache.getInstance().getHost() + "/0tgzh?"));

        State.User joiner = newUser();
        Activity join = scan(joiner, text);
        OrgScreens.tap(join, R.id.tvComfirm);
        Jobs.waitFor(join::isFinishing);
        assertEquals(201, State.memberOf(joiner.id, 100).orgId);
    }

    /** 研发部's invite screen opened from the tree (组织 → 研发部 → 添加 → 添加成员 → 扫码邀请): the text of its code or card. */
    private static String departmentCode(int image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity tree = tree();
        OrgScreens.tap(tree, "研发部");
        OrgScreens.tap(tree, R.id.ivAdd);
        OrgScreens.tap(tree, "添加成员");
        OrgScreens.tap(next(), "扫码邀请");
        ImageView code = next().findViewById(image);
        Jobs.waitFor(() -> code.getDrawable() != null);
        return read(code);
    }

    /** A new user with no company, 孙七. */
    private static State.User newUser() {
        State.User user = new State.User();
        user.id = State.newId();
        user.mobile = user.loginName = "13755556666";
        user.nickName = "孙七";
        State.users.put(user.id, user);
        return user;
    }

    /** Logs the user in (his tokens in the app) and scans the text with the scanner, whose next screen is returned. */
    private static Activity scan(State.User user, String text) {
        LoginResponse login = new LoginResponse();
        login.data = new Gson().fromJson(AccountEndpoints.loginInfo(user, State.issueTokens(user)).toString(), LoginInfo.class);
        HttpCache.getInstance().setUserTokens(login);
        Activity capture = Jobs.open("/qrcode/CaptureActivity", null);
        ((ZXingScannerView) capture.findViewById(R.id.scanner)).deliverResult(text);
        return next();
    }

    /**
     * A department's invite card: its scanner applies to that department; the admin approves in the message
     * centre and the applicant is a member there with the card's member type. A second application is refused.
     */
    @Test
    public void anApplicationByADepartmentsInviteCardIsApprovedInTheMessageCentre() {
        // the member the main tabs saved: the card names him as its inviter
        UserData.saveUser(RetrofitFactory.getInstance().createService(UserService.class)
                .queryMemberInfo(new MemberInfoRequest()).blockingFirst().data);
        String text = departmentCode(R.id.iv_qrcode_share);

        State.User applicant = newUser();
        Activity apply = scan(applicant, text);
        OrgScreens.waitFor(apply, "邀请您加入：研发部");
        OrgScreens.tap(apply, R.id.btnAction);
        Jobs.waitFor(apply::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        OrgScreens.tap(scan(applicant, text), R.id.btnAction);
        Jobs.waitFor(() -> !"申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已申请加入该企业，请等待审核", ShadowToast.getTextOfLatestToast());

        Jobs.loggedIn();
        Activity entry = Jobs.open("/workbench/MessageEntryActivity", null);
        OrgScreens.waitFor(entry, "孙七（137****6666）申请加入测试企业 研发部");
        OrgScreens.tap(entry, "企业通知");
        Activity audits = next();
        OrgScreens.waitFor(audits, "孙七（137****6666）申请加入测试企业 研发部");
        OrgScreens.waitFor(audits, "邀请人：测试用户");
        OrgScreens.tap(audits, "同意");
        OrgScreens.tap(audits, "确定");
        OrgScreens.waitFor(audits, "已同意");
        State.Member member = State.memberOf(applicant.id, 100);
        assertTrue(member.active);
        assertEquals(201, member.orgId);
        assertTrue(text, text.contains("&memberType=" + member.memberType + "&"));
        tree("研发部 (2)");
    }

    /** The text of the QR code the view shows. */
    private static String read(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onChosen(CheckReportChooseMemberEvent event) {
        events.add(event);
    }

    /** Members picked for a check report, as the report screen opens the picker, within its limit. */
    @Test
    public void membersArePickedWithinTheLimitAndHandedBackByEvent() {
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.chooseBusiness = 3;
        scope.chooseType = 2;
        scope.chooseForm = 1;
        scope.companyId = 100;
        scope.checkReportType = 2;
        scope.orgType = 0;
        // four people chosen before: one more may be picked
        scope.userIdsLast = new ArrayList<>(Arrays.asList(11L, 12L, 13L, 14L));
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
        Activity picker = Jobs.open("/org/ChooseMemberActivity", extras);
        assertTrue(picker instanceof ChooseMemberActivity);
        OrgScreens.tap(picker, "测试用户");
        OrgScreens.tap(picker, "研发部");
        // a member's row is low enough for several to show at a time on a 760dp screen
        android.view.View row = OrgScreens.waitFor(picker, "李四");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertTrue(row.findViewById(R.id.iv_header).getHeight() > 0);
        assertTrue(row.getHeight() * 4 <= 760 * picker.getResources().getDisplayMetrics().density);
        OrgScreens.tap(picker, "李四");
        assertEquals("已选(1)", ((YsTitleBar) picker.findViewById(R.id.titleBar)).ivNavRight.getText().toString());

        EventBus.getDefault().register(this);
        try {
            OrgScreens.tap(picker, R.id.btn_add_confirm);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(picker.isFinishing());
        assertEquals(1, events.size());
        AppauthScopeBean chosen = ((CheckReportChooseMemberEvent) events.get(0)).appauthScopeBean;
        assertEquals(1, chosen.userData.size());
        assertEquals("测试用户", chosen.userData.get(0).userName);
        assertEquals(2, chosen.checkReportType);
    }

    /**
     * One member for the company's transfer (as the company settings open the picker): of a department of 23,
     * the last three come by a pull-up at the list's end; the one picked goes on to the SMS check.
     */
    @Test
    public void theOneMemberPickedForATransferGoesOnToTheSmsCheck() {
        researchOf23();
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.chooseType = 1;
        scope.chooseForm = 1;
        scope.chooseBusiness = 1;
        scope.companyId = 100;
        scope.orgType = 0;
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
        Activity picker = Jobs.open("/org/ChooseMemberActivity", extras);
        OrgScreens.tap(picker, "研发部");
        OrgScreens.waitFor(picker, "李四");
        PullToRefreshRecyclerView pull = picker.findViewById(R.id.pullToRefreshRecyclerView);
        pullUpAtTheEnd(picker, pull);
        OrgScreens.tap(picker, "成员23");
        OrgScreens.tap(picker, R.id.tvComfirm);
        OrgScreens.waitFor(picker, "成员23将成为企业创建者，确定转让企业吗？");
        OrgScreens.tap(picker, "确定");
        Intent sms = Screens.next(2000);
        assertEquals("com.ys7.enterprise.account.ui.CompanyTransferSmsActivity", sms.getComponent().getClassName());
        assertEquals("13700000023", sms.getStringExtra("EXTRA_PHONE_NUMBER"));
        assertEquals(100, sms.getLongExtra("EXTRA_COMPANY_ID", 0));
    }

    /** 研发部 gets 成员2 to 成员23 besides 李四: 23 members, more than the first page of 20. */
    private static void researchOf23() {
        for (int i = 2; i <= 23; i++) {
            State.Member m = new State.Member();
            m.id = m.userId = State.newId();
            m.companyId = 100;
            m.orgId = 201;
            m.userName = "成员" + i;
            m.mobile = String.format("137%08d", i);
            m.active = true;
            State.members.add(m);
        }
    }

    /** Scrolls to the first page's end, pulls up, and scrolls to the end of what came. */
    private static void pullUpAtTheEnd(Activity screen, PullToRefreshRecyclerView pull) {
        MessageJobsTest.scrollToEnd(pull.getRefreshableView());
        OrgScreens.waitFor(screen, "成员20");
        MessageJobsTest.pullUp(pull);
        Jobs.waitFor(() -> pull.getRefreshableView().canScrollVertically(1));
        MessageJobsTest.scrollToEnd(pull.getRefreshableView());
    }

    /** The tree's department of 23: the last three come by a pull-up at the list's end, on the same screen. */
    @Test
    public void aPullUpInTheTreeLoadsTheDepartmentsNextMembers() {
        researchOf23();
        Activity tree = tree("研发部 (23)");
        OrgScreens.tap(tree, "研发部");
        OrgScreens.waitFor(tree, "李四");
        PullToRefreshRecyclerView pull = tree.findViewById(R.id.pullToRefreshRecyclerView);
        pullUpAtTheEnd(tree, pull);
        OrgScreens.waitFor(tree, "成员23");
        assertNull(Screens.next(500));
    }

    /** A pull-down at the tree's top fetches it again: a department added meanwhile shows. */
    @Test
    public void aPullDownInTheTreeShowsADepartmentAddedMeanwhile() {
        Activity tree = tree();
        State.Org g = new State.Org();
        g.id = State.newId();
        g.companyId = 100;
        g.parentId = 200;
        g.name = "市场部";
        State.orgs.add(g);
        pullDown(tree.findViewById(R.id.pullToRefreshRecyclerView));
        OrgScreens.waitFor(tree, "市场部 (0)");
    }

    static void pullDown(View pull) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 50, 400, 400};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], pull.getWidth() / 2f, ys[i], 0));
    }

    /** The phone book opened again: a member added while it was closed shows as invited. */
    @Test
    public void theContactListShowsAMemberAddedWhileItWasClosed() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Activity tree = tree();
        OrgScreens.tap(tree, R.id.ivAdd);
        OrgScreens.tap(tree, "添加成员");
        Activity add = next();
        OrgScreens.tap(add, "从通讯录添加");
        ActivityController<ContactListActivity> closed = Robolectric.buildActivity(ContactListActivity.class, Screens.next(2000)).setup();
        OrgScreens.waitFor(closed.get(), "添加");
        closed.pause().stop().destroy();

        OrgScreens.tap(add, "手动添加");
        Activity manual = next();
        ((EditText) manual.findViewById(R.id.etInput)).setText("Zhao Liu");
        ((EditText) manual.findViewById(R.id.etInput2)).setText("13711112222");
        OrgScreens.tap(manual, R.id.btnAction);
        Jobs.waitFor(manual::isFinishing);
        OrgScreens.tap(add, "从通讯录添加");
        Activity contacts = next();
        OrgScreens.waitFor(contacts, "已邀请");
        assertNull(OrgScreens.find(contacts, "添加"));
    }

    /** Picked by search: the member picked on the search screen comes back to the report through the picker. */
    @Test
    public void aMemberFoundBySearchIsHandedBackThroughThePicker() {
        Activity picker = checkReportPicker();
        OrgScreens.waitFor(picker, "研发部");
        OrgScreens.tap(picker, R.id.fl_search);
        Intent searchIntent = Screens.next(2000);
        assertEquals(200, searchIntent.getLongExtra("EXTRA_SELF_ORG_ID", 0));
        Activity search = Screens.start(searchIntent);
        assertTrue(search instanceof ChooseMemberSearchActivity);
        ((EditText) search.findViewById(R.id.etSearch)).setText("李");
        OrgScreens.tap(search, "李四");
        assertTrue(search.findViewById(R.id.btn_add_confirm).isEnabled());

        AppauthScopeBean chosen = confirmed(search);
        assertTrue(search.isFinishing());
        assertTrue(picker.isFinishing());
        assertEquals("李四", chosen.userData.get(0).userName);
        assertEquals(Arrays.asList(2L), chosen.userIds);
    }

    /** The check report's member picker, as the report opens it. */
    private Activity checkReportPicker() {
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.chooseBusiness = 3;
        scope.chooseType = 2;
        scope.chooseForm = 1;
        scope.companyId = 100;
        scope.checkReportType = 1;
        scope.userIdsLast = new ArrayList<>();
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
        return Jobs.open("/org/ChooseMemberActivity", extras);
    }

    /** Confirms the pick on the screen and returns the scope that the report receives. */
    private AppauthScopeBean confirmed(Activity screen) {
        EventBus.getDefault().register(this);
        try {
            OrgScreens.tap(screen, R.id.btn_add_confirm);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        return ((CheckReportChooseMemberEvent) events.get(0)).appauthScopeBean;
    }

    /** The picker on a department whose member query answers without a list: its sub-departments still show. */
    @Test
    public void aDepartmentWhoseMembersComeWithoutAListShowsItsDepartments() {
        StubServer.route("POST", "/api/user/member/list/page", r -> StubServer.ok(null));
        try {
            AppauthScopeBean scope = new AppauthScopeBean();
            scope.chooseType = 2;
            scope.chooseForm = 3;
            scope.companyId = 100;
            scope.orgType = 0;
            Bundle extras = new Bundle();
            extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
            OrgScreens.waitFor(Jobs.open("/org/ChooseMemberActivity", extras), "研发部");
        } finally {
            OrgWorkbenchEndpoints.register();
        }
    }

    /** A member picked for a check report, then the list pulled down to refresh: the member comes back once. */
    @Test
    public void aMemberPickedBeforeARefreshComesBackOnce() {
        Activity picker = checkReportPicker();
        OrgScreens.tap(picker, "测试用户");
        pullDown(picker.findViewById(R.id.pullToRefreshRecyclerView));
        assertNotNull(Screens.dialog());
        assertTrue(Jobs.waitFor(() -> Screens.dialog() == null));

        AppauthScopeBean chosen = confirmed(picker);
        assertEquals(1, chosen.userData.size());
        assertEquals("测试用户", chosen.userData.get(0).userName);
    }

    /** As a web page picks departments: both roots ticked, one taken out on the result screen, the rest handed back. */
    @Test
    @Config(qualifiers = "h1200dp") // both roots on screen at once
    public void departmentsPickedForAWebPageComeBackAsItsResult() {
        AppauthScopeBean scope = new AppauthScopeBean();
        scope.chooseType = 2;
        scope.chooseForm = 3;
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_AUTH_SCOPE", scope);
        extras.putBoolean("hybrid_orgin", true);
        Activity picker = Jobs.open("/org/ChooseOrgActivity", extras);
        assertTrue(picker instanceof ChooseOrgActivity);
        OrgScreens.waitFor(picker, "外部组织");
        assertFalse(picker.findViewById(R.id.tvComfirm).isEnabled());
        OrgScreens.tapIn(picker, "内部组织", R.id.checkbox);
        OrgScreens.tapIn(picker, "外部组织", R.id.checkbox);
        assertTrue(picker.findViewById(R.id.tvComfirm).isEnabled());

        OrgScreens.tap(picker, "已选(2)");
        Intent resultIntent = Screens.next(2000);
        Activity result = Screens.start(resultIntent);
        assertTrue(result instanceof ChooseMemberResultActivity);
        OrgScreens.tapIn(result, "外部组织", R.id.ys_tv_delete);
        OrgScreens.waitFor(result, "已选(1)");
        result.finish();
        OrgScreens.giveResult(picker, resultIntent, result);
        OrgScreens.waitFor(picker, "已选(1)");

        OrgScreens.tap(picker, R.id.tvComfirm);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AppauthScopeBean chosen = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("hybrid_response"), AppauthScopeBean.class);
        assertEquals(Arrays.asList(200L), chosen.orgIds);
        assertEquals(100, chosen.companyId);
    }

    /** Another company of the user, its organisation as an external company, and one of its members removed. */
    @Test
    public void anotherCompanyIsOpenedAsExternalAndItsMemberRemoved() {
        State.Company other = new State.Company();
        other.id = other.companyId = State.newId();
        other.corpId = "corp" + other.id;
        other.businessEntity = "合作企业";
        State.companies.put(other.id, other);
        State.Org root = new State.Org();
        root.id = State.newId();
        root.companyId = other.id;
        root.name = other.businessEntity;
        State.orgs.add(root);
        State.Member me = new State.Member();
        me.id = State.newId();
        me.userId = State.userByPhone(State.PHONE).id;
        me.companyId = other.id;
        me.orgId = root.id;
        me.userName = "测试用户";
        me.mobile = State.PHONE;
        me.userType = 1;
        me.memberType = 1;
        me.active = true;
        State.members.add(me);
        State.Member partner = new State.Member();
        partner.id = State.newId();
        partner.userId = State.newId();
        partner.companyId = other.id;
        partner.orgId = root.id;
        partner.orgName = root.name;
        partner.userName = "赵六";
        partner.mobile = "13600000000";
        partner.userType = 2;
        partner.memberType = 1;
        partner.active = true;
        State.members.add(partner);
        CompanyBean current = new CompanyBean();
        current.companyId = 100;
        current.businessEntity = "测试企业";
        CompanyBean otherBean = new CompanyBean();
        otherBean.companyId = other.id;
        otherBean.businessEntity = "合作企业";
        otherBean.userType = 1;
        CompanyListData.put(Arrays.asList(current, otherBean));

        Bundle extras = new Bundle();
        extras.putInt("EXTRA_USER_TYPE", 1);
        Activity list = Jobs.open("/org/OtherCompanyListActivity", extras);
        assertNull(OrgScreens.find(list, "测试企业"));
        OrgScreens.tap(list, "合作企业");
        Activity external = next();
        assertTrue(external instanceof ExternalCompanyDetailActivity);
        OrgScreens.tap(external, "赵六");
        Activity member = next();
        assertTrue(member instanceof ExternalMemberDetailActivity);
        OrgScreens.waitFor(member, "姓名：赵六\n手机号：13600000000\n部门：合作企业");
        OrgScreens.tap(member, "移除成员");
        OrgScreens.tap(member, "确定");
        Jobs.waitFor(member::isFinishing);
        assertFalse(State.members.contains(partner));
        Jobs.waitFor(() -> OrgScreens.find(external, "赵六") == null);
        assertNull(OrgScreens.find(external, "赵六"));
        OrgScreens.waitFor(external, "测试用户");
    }

    private final List<Object> refreshes = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onRefresh(CurrentCompanyRefreshEvent event) {
        refreshes.add(event);
    }

    /** The org screens' cache provider: logging out drops the tree the org screens cached. */
    @Test
    public void loggingOutDropsTheCachedTree() {
        tree();
        assertNotNull(OrgCacheUtil.getCache(100).getTree(100));
        AccountManager.logout();
        assertNull(OrgCacheUtil.getCache(100).getTree(100));
    }

    /** The server's refusals: its message shows and the screen stays for another try. */
    @Test
    public void aRefusedChangeShowsTheServersMessageAndKeepsTheScreen() {
        Activity tree = tree();
        OrgScreens.tap(tree, "研发部");
        OrgScreens.tap(tree, R.id.ivEdit);
        Activity modify = next();
        OrgScreens.tap(modify, "删除部门");
        OrgScreens.tap(modify, "删除");
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先移除部门成员", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        ((EditText) modify.findViewById(R.id.etDepartmentName)).setText("");
        assertFalse(modify.findViewById(R.id.btnBottomRight).isEnabled());

        OrgScreens.tap(tree, R.id.ivAdd);
        OrgScreens.tap(tree, "添加成员");
        OrgScreens.tap(next(), "手动添加");
        Activity manual = next();
        ((EditText) manual.findViewById(R.id.etInput)).setText("李四");
        ((EditText) manual.findViewById(R.id.etInput2)).setText("13900000000");
        OrgScreens.tap(manual, R.id.btnAction);
        Jobs.waitFor(() -> "该手机号已是企业成员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已是企业成员", ShadowToast.getTextOfLatestToast());
        assertFalse(manual.isFinishing());
    }

    /** A tree that changed under the user (no longer in the company) closes with a notice and refreshes the company. */
    @Test
    public void aTreeTheUserNoLongerBelongsToClosesWithANotice() {
        Activity tree = tree();
        State.members.remove(State.memberOf(State.userByPhone(State.PHONE).id, 100));
        EventBus.getDefault().register(this);
        try {
            OrgScreens.tap(tree, "研发部");
            Jobs.waitFor(() -> refreshes.size() > 0 && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(tree.isFinishing());
        assertEquals("企业组织架构已变更", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes.size());
        assertNull(OrgCacheUtil.getCache(100).getTree(100));
    }
}
