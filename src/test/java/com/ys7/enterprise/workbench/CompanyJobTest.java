package com.ys7.enterprise.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.view.YsInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountExtraEndpoints;
import server.OrgWorkbenchEndpoints;
import server.State;

/** Create, join, edit and quit a company, its settings, and a QR login confirmed. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobTest {

    @Before
    public void setUp() {
        Wb.start();
    }

    @After
    public void tearDown() {
        Wb.end();
    }

    private static State.Company companyNamed(String name) {
        for (State.Company c : State.companies.values()) if (name.equals(c.businessEntity)) return c;
        return null;
    }

    private static void pickFirst() {
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Wb.click(Wb.dialogView(R.id.tvCompelete));
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Name, type and industry filled, the company is created and its detail screen follows. */
    @Test
    public void createCompany() {
        Activity a = Jobs.open("/workbench/CreateCompanyActivity", null);
        assertFalse(a.findViewById(R.id.tvComfirm).isEnabled());
        ((YsInputLayout) a.findViewById(R.id.ylCompanyName)).getEidtText().setText("新建企业");
        Wb.click(a.findViewById(R.id.ylCompanyType));
        pickFirst();
        assertFalse(a.findViewById(R.id.tvComfirm).isEnabled());
        Wb.click(a.findViewById(R.id.ylCompanyIndustry));
        pickFirst();
        assertTrue(a.findViewById(R.id.tvComfirm).isEnabled());
        Wb.click(a.findViewById(R.id.ylCompanyOfficeArea));
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ListView cities = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        String area = ((YsInputLayout) a.findViewById(R.id.ylCompanyOfficeArea)).getContent();
        assertEquals(3, area.split("\\|", -1).length);
        Wb.tap(a, "创建企业");
        Intent success = Screens.next(5000);
        assertNotNull(success);
        State.Company created = companyNamed("新建企业");
        assertNotNull(created);
        assertEquals(1, created.companyType);
        assertEquals(area, created.cityName);
        assertEquals(((YsInputLayout) a.findViewById(R.id.ylCompanyIndustry)).getContent(), created.industry);
        assertEquals(created.id, ((CompanyBean) success.getParcelableExtra("EXTRA_COMPANY_BEAN")).companyId);
        Activity done = Screens.start(success);
        Wb.tap(done, "查看企业");
        Intent detail = Screens.next(3000);
        assertEquals("com.ys7.enterprise.org.ui.CompanyDetailActivity", detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("create_company", false));
    }

    /** Joining by the invite code of a scanned card; a wrong code keeps the screen open with the server's message. */
    @Test
    public void joinCompanyByInviteCode() {
        State.Company other = Wb.secondCompany("邀请企业", 1);
        State.members.removeIf(m -> m.companyId == other.id && m.mobile.equals(State.PHONE));
        Bundle extras = new Bundle();
        extras.putString("companyName", "邀请企业");
        extras.putString("inviteCode", "wrong");
        Activity a = Jobs.open("/workbench/JoinCompanyActivity", extras);
        Wb.tap(a, "加入企业");
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // the code of the card: the one the company's QR code showed for its root
        com.google.gson.JsonObject invite = new com.google.gson.JsonObject();
        invite.addProperty("companyId", other.id);
        invite.addProperty("orgId", State.orgsOf(other.id).get(0).id);
        invite.addProperty("memberType", 0);
        server.OrgPayEndpoints.INVITE_CODES.put("CARD1", invite);
        extras.putString("inviteCode", "CARD1");
        Activity b = Jobs.open("/workbench/JoinCompanyActivity", extras);
        assertTrue(Screens.texts(b).contains("即将加入“邀请企业”"));
        Wb.tap(b, "加入企业");
        Jobs.waitFor(b::isFinishing);
        assertTrue(b.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(State.memberOf(State.userByPhone(State.PHONE).id, other.id));

        State.Company inviting = Wb.secondCompany("邀请我的企业", 2);
        State.Member invitation = State.memberOf(State.userByPhone(State.PHONE).id, inviting.id);
        invitation.active = false;
        Activity invites = Jobs.open("/workbench/InviteListActivity", null);
        Jobs.waitFor(() -> invites.findViewById(R.id.btnAccept) != null);
        Wb.click(invites.findViewById(R.id.btnAccept));
        Jobs.waitFor(() -> invitation.active);
        assertTrue(invitation.active);
    }

    /** My companies list the user's company; its edit card saves a new name; a member quits another one. */
    @Test
    public void editAndQuitMyCompanies() {
        State.Company other = Wb.secondCompany("第二企业", 2);
        Activity list = Jobs.open("/workbench/MyCompanyInfoActivity", null);
        Jobs.waitFor(() -> Screens.texts(list).contains("第二企业"));
        assertTrue(Screens.texts(list).contains("测试企业"));
        Wb.click(list.findViewById(R.id.ysTvEdit));
        Intent edit = Screens.next(2000);
        assertEquals("com.ys7.enterprise.workbench.ui.AlertCompanyInfoActivity", edit.getComponent().getClassName());
        Activity a = Screens.start(edit);
        YsInputLayout name = a.findViewById(R.id.ylCompanyName);
        Jobs.waitFor(() -> name.hasContent());
        assertTrue(Screens.texts(a).containsAll(java.util.Arrays.asList("测试路1号", "杭州")));
        name.getEidtText().setText("改");
        Wb.click(a.findViewById(R.id.tvSave));
        assertEquals("名称不能少于2位字符", ShadowToast.getTextOfLatestToast());
        name.getEidtText().setText("改名企业");
        Wb.click(a.findViewById(R.id.tvSave));
        Jobs.waitFor(a::isFinishing);
        assertEquals("改名企业", State.companies.get(100L).businessEntity);

        Activity quit = Jobs.open("/workbench/AlertCompanyInfoActivity", Wb.company(other.id, 2));
        Wb.click(quit.findViewById(R.id.tvExit));
        assertTrue(Screens.texts(quit).contains("请输入退出原因"));
        ((android.widget.EditText) Wb.dialogView(R.id.etDialogInput)).setText("换工作");
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Wb.click(((com.ys7.enterprise.core.ui.widget.EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        Jobs.waitFor(quit::isFinishing);
        assertNull(State.memberOf(State.userByPhone(State.PHONE).id, other.id));
    }

    /** The company logo by photo: the camera permission granted, its notice at the top goes and the camera opens. */
    @Test
    public void theLogoIsTakenAfterTheCameraIsAllowed() {
        Activity a = Jobs.open("/workbench/AlertCompanyInfoActivity", Wb.company(100, 1));
        Wb.click(a.findViewById(R.id.rlRootLogo));
        Wb.click(Wb.dialogView(R.id.tvTypeTake));
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        org.robolectric.Shadows.shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(2, new String[]{android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, Screens.next(2000).getAction());
        assertFalse(notice.isShowing());
    }

    /** The owner's settings load both switches; turning one switch sends it; the company is dissolved with the SMS code. */
    @Test
    public void companySettings() {
        Activity a = Jobs.open("/workbench/CompanySettingActivity", Wb.company(100, 1));
        Jobs.waitFor(() -> server.StubServer.seen().toString().contains("config/query"));
        assertTrue("the rows under the switches show", a.findViewById(R.id.llTransferCompany).getHeight() > 0);
        Wb.click(a.findViewById(R.id.swTerminal));
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Integer.valueOf(0), OrgWorkbenchEndpoints.HIDE_MOBILE.get(100L));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Wb.click(a.findViewById(R.id.llTransferCompany));
        Intent choose = Screens.next(2000);
        assertEquals("com.ys7.enterprise.org.ui.ChooseMemberActivity", choose.getComponent().getClassName());
        Wb.click(a.findViewById(R.id.llDissolutCompany));
        Intent dissolve = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(100L, dissolve.getLongExtra("EXTRA_DISSOLUTION_COMPANY", 0));
        Activity dissolution = Screens.start(dissolve);
        Wb.tap(dissolution, "确认解散");
        Intent sms = org.robolectric.Shadows.shadowOf(dissolution).getNextStartedActivity();
        assertEquals("com.ys7.enterprise.account.ui.CompanyDeleteSmsActivity", sms.getComponent().getClassName());
        assertEquals(100L, sms.getLongExtra("EXTRA_DISSOLUTION_COMPANY", 0));
        Activity code = Screens.start(sms);
        Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey("company:1"));
        ((android.widget.EditText) code.findViewById(R.id.etCode)).setText(AccountExtraEndpoints.SMS_CODE);
        Wb.click(code.findViewById(R.id.btnConfirm));
        Jobs.waitFor(dissolution::isFinishing);
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(dissolution);
        org.robolectric.Shadows.shadowOf(a).receiveResult(dissolve, result.getResultCode(), result.getResultIntent());
        assertTrue(a.isFinishing());
        assertNull(State.companies.get(100L));
        assertTrue(State.members.stream().noneMatch(m -> m.companyId == 100));
    }

    /** The company's transfer (the member picked in the settings): with the SMS code the member owns the company and the owner is a member. */
    @Test
    public void companyIsTransferredToAMember() {
        Bundle extras = new Bundle();
        extras.putLong("EXTRA_COMPANY_ID", 100);
        extras.putString("EXTRA_PHONE_NUMBER", "13900000000");
        Activity a = Jobs.open("/account/CompanyTransferSmsActivity", extras);
        Wb.click(a.findViewById(R.id.tvSendCode));
        Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey("company:1"));
        ((android.widget.EditText) a.findViewById(R.id.etCode)).setText(AccountExtraEndpoints.SMS_CODE);
        Wb.click(a.findViewById(R.id.btnConfirm));
        Jobs.waitFor(a::isFinishing);
        assertEquals(1, State.memberOf(2, 100).userType);
        assertEquals(2, State.memberOf(1, 100).userType);
    }

    /** A scanned web login code is reported scanned, then confirmed. */
    @Test
    public void confirmQrLogin() {
        Bundle extras = new Bundle();
        extras.putString("uuid", "qr-1");
        extras.putString("from", "web");
        Activity a = Jobs.open("/workbench/QrLoginActivity", extras);
        Jobs.waitFor(() -> OrgWorkbenchEndpoints.QR_LOGINS.containsKey("qr-1"));
        assertEquals(Integer.valueOf(2), OrgWorkbenchEndpoints.QR_LOGINS.get("qr-1"));
        Wb.click(a.findViewById(R.id.tvComfirm));
        Jobs.waitFor(a::isFinishing);
        assertEquals(Integer.valueOf(1), OrgWorkbenchEndpoints.QR_LOGINS.get("qr-1"));
    }

    /** A refused certification is shown, re-edited from its record and submitted again for review. */
    @Test
    public void certificationRefusedIsSubmittedAgain() {
        com.google.gson.JsonObject refused = new com.google.gson.JsonObject();
        refused.addProperty("companyId", 100);
        refused.addProperty("companyType", 1);
        refused.addProperty("cardType", 1);
        refused.addProperty("businessEntity", "测试企业");
        refused.addProperty("businessLicense", "91330000000000000X");
        refused.addProperty("legalBody", "张三");
        refused.addProperty("cityName", "浙江省|杭州市|西湖区");
        refused.addProperty("addr", "测试路1号");
        refused.addProperty("businessLicensePic", "http://127.0.0.1/img/license.jpg");
        refused.addProperty("adminOnJobProve", "http://127.0.0.1/img/prove.jpg");
        refused.addProperty("auditStatus", 2);
        refused.addProperty("auditRemarks", "执照不清晰");
        OrgWorkbenchEndpoints.CERTS.put(100L, refused);
        Bundle extras = Wb.company(100, 1);
        ((CompanyBean) extras.getParcelable("EXTRA_COMPANY_BEAN")).lastAuditId = 1;
        Activity detail = Jobs.open("/workbench/CompanyAuthLastDetailActivity", extras);
        Jobs.waitFor(() -> Screens.texts(detail).contains("91330000000000000X"));
        assertTrue(Screens.texts(detail).contains("很遗憾，认证审核未通过，执照不清晰"));
        Wb.click(detail.findViewById(R.id.tvComfirm));
        Intent edit = Screens.next(2000);
        assertEquals("com.ys7.enterprise.workbench.ui.CompanyAuthEditActivity", edit.getComponent().getClassName());
        Activity a = Screens.start(edit);
        assertTrue(Screens.texts(a).contains("修改企业认证"));
        Wb.click(a.findViewById(R.id.tvComfirm));
        Jobs.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(3, OrgWorkbenchEndpoints.CERTS.get(100L).get("auditStatus").getAsInt());
        assertEquals("91330000000000000X", OrgWorkbenchEndpoints.CERTS.get(100L).get("businessLicense").getAsString());
    }

    /** The switch of the organisation row changes that setting alone, and its own tip follows it. */
    @Test
    public void theOrganisationSwitchChangesTheOrganisationSetting() {
        OrgWorkbenchEndpoints.HIDE_MOBILE.remove(100L);
        OrgWorkbenchEndpoints.HIDDEN_ORG.remove(100L);
        Activity a = Jobs.open("/workbench/CompanySettingActivity", Wb.company(100, 1));
        Jobs.waitFor(() -> server.StubServer.seen().toString().contains("config/query"));
        Wb.click(a.findViewById(R.id.swTerminal1));
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Integer.valueOf(0), OrgWorkbenchEndpoints.HIDDEN_ORG.get(100L));
        assertFalse(OrgWorkbenchEndpoints.HIDE_MOBILE.containsKey(100L));
        assertEquals(a.getString(R.string.ys_workbench_no_hide_org_tip), ((android.widget.TextView) a.findViewById(R.id.hideOrgTip)).getText().toString());
        assertEquals(a.getString(R.string.ys_workbench_no_hide_mobile_tip), ((android.widget.TextView) a.findViewById(R.id.hideMobileTip)).getText().toString());
    }

    /** Rules of quitting, the company settings and the QR login: the owner cannot quit; a member's settings hide dissolution and transfer and the server refuses his switch; a cancelled QR login is reported at once. */
    @Test
    public void ownerMemberAndCancelRules() {
        Activity quit = Jobs.open("/workbench/AlertCompanyInfoActivity", Wb.company(100, 1));
        Wb.click(quit.findViewById(R.id.tvExit));
        ((android.widget.EditText) Wb.dialogView(R.id.etDialogInput)).setText("测试企业");
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Wb.click(((com.ys7.enterprise.core.ui.widget.EZDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("企业拥有者不能退出", ShadowToast.getTextOfLatestToast());
        assertFalse(quit.isFinishing());

        State.Company other = Wb.secondCompany("第二企业", 2);
        Activity settings = Jobs.open("/workbench/CompanySettingActivity", Wb.company(other.id, 2));
        assertFalse(settings.findViewById(R.id.llDissolutCompany).isShown());
        assertFalse(settings.findViewById(R.id.llTransferCompany).isShown());
        Jobs.waitFor(() -> server.StubServer.seen().toString().contains("config/query"));
        ShadowToast.reset();
        Wb.click(settings.findViewById(R.id.swTerminal));
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertFalse(OrgWorkbenchEndpoints.HIDE_MOBILE.containsKey(other.id));

        Bundle qr = new Bundle();
        qr.putString("uuid", "qr-2");
        qr.putString("from", "pc");
        Activity login = Jobs.open("/workbench/QrLoginActivity", qr);
        Wb.tap(login, "取消");
        assertTrue(login.isFinishing());
        Jobs.waitFor(() -> Integer.valueOf(0).equals(OrgWorkbenchEndpoints.QR_LOGINS.get("qr-2")));
        assertEquals(Integer.valueOf(0), OrgWorkbenchEndpoints.QR_LOGINS.get("qr-2"));
    }

    /** The certification's start: the user's real-name certification starts; the seeded company's type opens the company's form. */
    @Test
    public void certificationStarts() {
        Activity a = Jobs.open("/workbench/NameAuthenticationActivity", null);
        Wb.tap(a, "开始认证");
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已提交实名认证", ShadowToast.getTextOfLatestToast());
        assertTrue(OrgWorkbenchEndpoints.REALNAME_STARTED.contains(1L));

        CompanyBean bean = new CompanyBean();
        bean.companyId = 100;
        bean.companyType = State.companies.get(100L).companyType;
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_COMPANY_BEAN", bean);
        Activity edit = Jobs.open("/workbench/CompanyAuthEditActivity", extras);
        assertTrue(Screens.texts(edit).contains(edit.getResources().getStringArray(R.array.company_type)[0]));
    }

    /** The branch for a certification under review: the status screen offers to withdraw it, which resets the audit. */
    @Test
    public void certificationUnderReviewIsWithdrawn() {
        com.google.gson.JsonObject pending = new com.google.gson.JsonObject();
        pending.addProperty("companyId", 100);
        pending.addProperty("companyType", 1);
        pending.addProperty("cardType", 1);
        pending.addProperty("businessEntity", "测试企业");
        pending.addProperty("businessLicense", "91330000000000000X");
        pending.addProperty("auditStatus", 3);
        OrgWorkbenchEndpoints.CERTS.put(100L, pending);
        Bundle extras = Wb.company(100, 1);
        ((CompanyBean) extras.getParcelable("EXTRA_COMPANY_BEAN")).lastAuditId = 1;
        Activity status = Jobs.open("/workbench/CompanyAuthStatusActivity", extras);
        Jobs.waitFor(() -> Screens.texts(status).contains("91330000000000000X"));
        Wb.click(status.findViewById(R.id.tvComfirm));
        assertTrue(Screens.texts(status).contains("撤销审核"));
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Jobs.waitFor(status::isFinishing);
        assertTrue(status.isFinishing());
        assertNull(OrgWorkbenchEndpoints.CERTS.get(100L));
    }
}
