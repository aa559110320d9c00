package com.ys7.enterprise.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountExtraEndpoints;
import server.OrgWorkbenchEndpoints;
import server.State;

/** App management, member audits, adding a device by serial, account security, face collection. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchToolsJobTest {

    @Before
    public void setUp() {
        Wb.start();
    }

    @After
    public void tearDown() {
        Wb.end();
    }


    /** An app of the company leads to its settings and to the org picker; the ticked department is saved as that app's scope and the settings show it. */
    @Test
    public void appManagementOpensTheScopePicker() {
        Activity list = Jobs.open("/workbench/AppManagerActivity", Wb.company(100, 1));
        Jobs.waitFor(() -> Wb.text(list, "智能巡店") != null);
        Wb.tap(list, "智能巡店");
        Activity setting = Screens.start(Screens.next(2000));
        assertTrue(Screens.texts(setting).contains("智能巡店（已启用）"));
        Wb.tap(setting, "设置可见范围");
        Intent picker = Screens.next(2000);
        assertEquals("com.ys7.enterprise.org.ui.ChooseOrgActivity", picker.getComponent().getClassName());
        AppauthScopeBean scope = picker.getParcelableExtra("EXTRA_AUTH_SCOPE");
        assertEquals(2L, scope.appId);
        assertEquals(100L, scope.companyId);

        Activity chooser = Screens.start(picker);
        Jobs.waitFor(() -> Wb.text(chooser, "内部组织") != null);
        View row = Wb.text(chooser, "内部组织");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Wb.click(row.findViewById(R.id.checkbox));
        Wb.click(chooser.findViewById(R.id.tvComfirm));
        Jobs.waitFor(chooser::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[200]", OrgWorkbenchEndpoints.APP_SCOPES.get("100/2").get("orgIds").toString());
        assertTrue(Screens.texts(setting).contains("智能巡店（已启用）\n可见范围已更新"));
    }

    /**
     * The message centre shows a pending application; its entry lists it, and approving it under the name
     * confirmed in the dialog makes the member active by that name. A second application is refused.
     */
    @Test
    public void anApplicationIsApproved() {
        // added by hand, he answers on his own card: no application for the admin
        State.Member invited = new State.Member();
        invited.id = State.newId();
        invited.userId = State.newId();
        invited.companyId = 100;
        invited.orgName = "研发部";
        invited.userName = "聂文博";
        invited.mobile = "15999990001";
        invited.inviteUserId = 1;
        State.members.add(invited);
        State.Member applicant = new State.Member();
        applicant.id = State.newId();
        applicant.userId = State.newId();
        applicant.companyId = 100;
        applicant.orgId = 201;
        applicant.orgName = "研发部";
        applicant.userName = "王五";
        applicant.mobile = "13700000000";
        applicant.userType = 2;
        applicant.applied = true;
        State.members.add(applicant);
        State.Member other = new State.Member();
        other.id = State.newId();
        other.companyId = 100;
        other.orgName = "研发部";
        other.userName = "赵六";
        other.mobile = "13711112222";
        other.applied = true;
        State.members.add(other);
        Activity entry = Jobs.open("/workbench/MessageEntryActivity", null);
        Jobs.waitFor(() -> Wb.text(entry, "王五（137****0000）申请加入测试企业 研发部") != null);
        assertEquals("2", ((TextView) ((View) Wb.text(entry, "企业通知").getParent()).findViewById(R.id.tvCount)).getText().toString());
        Wb.tap(entry, "企业通知");
        Activity a = Screens.start(Screens.next(2000));
        Jobs.waitFor(() -> Wb.text(a, "王五（137****0000）申请加入测试企业 研发部") != null);
        assertNull(Wb.text(a, "聂文博（159****0001）申请加入测试企业 研发部"));
        Wb.tap(a, "同意");
        EditText name = (EditText) Wb.dialogView(R.id.etDialogInput);
        assertEquals("王五", name.getText().toString());
        name.setText("王小五");
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Jobs.waitFor(() -> applicant.active);
        assertEquals("王小五", applicant.userName);
        Jobs.waitFor(() -> Wb.text(a, "已同意") != null);
        Wb.tap(a, "拒绝");
        Jobs.waitFor(() -> Wb.text(a, "已拒绝") != null);
        assertFalse(State.members.contains(other));
    }

    /** A typed serial and code lead to the device app chooser and then to the video app with that device. */
    @Test
    public void addingADeviceBySerial() {
        Activity a = Jobs.open("/workbench/EnterDeviceSerialActivity", null);
        ((EditText) a.findViewById(R.id.etDeviceSerial)).setText("C00000009");
        ((EditText) a.findViewById(R.id.etVerificationCode)).setText("ABCDEF");
        Wb.tap(a, "确定");
        Jobs.waitFor(() -> Wb.text(a, "将使用“视频监控”添加该设备") != null);
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Intent video = Screens.next(5000);
        assertEquals("com.ys7.enterprise.videoapp.ui.VideoMainActivity", video.getComponent().getClassName());
        assertEquals("C00000009", video.getStringExtra("DEVICE_SERIAL"));

        ((EditText) a.findViewById(R.id.etDeviceSerial)).setText("C00000001");
        Wb.click(a.findViewById(R.id.tvComfirm));
        Jobs.waitFor(() -> "设备已被添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备已被添加", ShadowToast.getTextOfLatestToast());

        Activity bs = Jobs.open("/workbench/EnterDeviceSerialActivityBS1", null);
        ((EditText) bs.findViewById(R.id.etDeviceSerial)).setText(" C00000009 ");
        assertFalse(bs.findViewById(R.id.tvComfirm).isEnabled());
        ((EditText) bs.findViewById(R.id.etVerificationCode)).setText("ABCDEF");
        assertTrue(bs.findViewById(R.id.tvComfirm).isEnabled());
        Wb.click(bs.findViewById(R.id.tvComfirm));
        Intent wifi = Screens.next(2000);
        assertEquals("com.ys7.enterprise.linking.ui.BsAutoWifiNetConfigActivity", wifi.getComponent().getClassName());
        assertEquals("C00000009", wifi.getStringExtra("DEVICE_SERIAL"));
        assertEquals("ABCDEF", wifi.getStringExtra("DEVICE_VERIFY_CODE"));
    }

    /** Account security leads to terminal binding, which asks for the password; the account is unregistered by SMS code. */
    @Test
    public void accountSecurityAndUnregistering() {
        Activity security = Jobs.open("/workbench/AccountSecurityActivity", null);
        Wb.click(security.findViewById(R.id.llTerminalBind));
        Activity terminals = Screens.start(Screens.next(2000));
        assertTrue(Screens.texts(terminals).contains("请输入登录密码"));

        Activity unregister = Jobs.open("/workbench/UnregisterAccountActivity", null);
        Wb.tap(unregister, "注销账号");
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Activity code = Screens.start(Screens.next(2000));
        Wb.tap(code, "获取验证码");
        Jobs.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.etInput)).setText(AccountExtraEndpoints.SMS_CODE);
        Wb.tap(code, "确认注销");
        Jobs.waitFor(code::isFinishing);
        assertNull(State.userByPhone(State.PHONE));
    }

    /** The account security's switch: terminal binding turned on with the SMS code is what the server reads back. */
    @Test
    public void terminalBindingIsSwitchedOn() {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_STATUS", 1);
        extras.putString("EXTRA_PASSWORD_MD5", "digest");
        Activity a = Jobs.open("/account/TerminalAlterSmsActivity", extras);
        Wb.click(a.findViewById(R.id.tvSendCode));
        Jobs.waitFor(() -> AccountExtraEndpoints.smsSent.containsKey("terminal:1"));
        ((EditText) a.findViewById(R.id.etCode)).setText(AccountExtraEndpoints.SMS_CODE);
        Wb.click(a.findViewById(R.id.btnConfirm));
        Jobs.waitFor(a::isFinishing);
        assertEquals(Integer.valueOf(1), AccountExtraEndpoints.terminalSwitch.get(1L));
    }

    /** The device type screen, opened without extras as its callers do: the server's types four a row; a pick goes back to entering the device. */
    @Test
    public void deviceCategoryListsTheServersTypesAndAPickGoesBack() {
        Activity a = Jobs.open("/workbench/DeviceCategoryActivity", null);
        Jobs.waitFor(() -> Wb.text(a, "插座") != null);
        RecyclerView rows = a.findViewById(R.id.rvPlainList);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(4, ((android.view.ViewGroup) rows.getChildAt(0)).getChildCount());
        Wb.tap(a, "NVR");
        assertTrue(a.isFinishing());
    }

    /** From the collected face, a new photo is taken on the camera screen, uploaded and registered; the face can be withdrawn. */
    @Test
    public void aFaceIsCollectedAgainAndWithdrawn() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        OrgWorkbenchEndpoints.PERSONS.put(1L, "http://127.0.0.1/img/old.jpg");
        Bundle extras = new Bundle();
        extras.putString("personUrl", "http://127.0.0.1/img/old.jpg");
        Activity again = Jobs.open("/workbench/FaceCollectAgainActivity", extras);
        Wb.tap(again, "重新采集");
        Activity camera = Screens.start(Screens.next(2000));
        Wb.tap(camera, "拍照");
        Wb.tap(camera, "提交");
        Jobs.waitFor(camera::isFinishing);
        assertTrue(camera.isFinishing());
        assertFalse("http://127.0.0.1/img/old.jpg".equals(OrgWorkbenchEndpoints.PERSONS.get(1L)));

        Wb.click(again.findViewById(R.id.tvCancel));
        Wb.click(((com.ys7.enterprise.core.ui.widget.EZDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getPositiveButton());
        Jobs.waitFor(again::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertNull(OrgWorkbenchEndpoints.PERSONS.get(1L));
    }

    /** The rule on the serial path: without a current company the app asks to create one first. */
    @Test
    public void withoutACompanyTheAppAsksToCreateOne() {
        Activity a = Jobs.open("/workbench/EnterDeviceSerialActivity", null);
        com.ys7.enterprise.core.util.CompanyData.clear();
        ((EditText) a.findViewById(R.id.etDeviceSerial)).setText("C00000009");
        Wb.click(a.findViewById(R.id.tvComfirm));
        Jobs.waitFor(() -> Wb.text(a, "将使用“视频监控”添加该设备") != null);
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        assertTrue(Screens.texts(a).contains(a.getString(R.string.ys_create_company_moment)));
        Wb.click(((com.ys7.enterprise.core.ui.widget.EZDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getPositiveButton());
        assertEquals("com.ys7.enterprise.workbench.ui.CreateCompanyActivity", Screens.next(2000).getComponent().getClassName());
    }

    /** The password and feedback rules: the login password is checked by the server (the app's digest of it is null at run time, so it is refused); feedback needs a text. */
    @Test
    public void passwordCheckAndFeedbackRules() {
        Activity terminals = Jobs.open("/workbench/TerminalBindActivity", null);
        ((EditText) Wb.dialogView(R.id.etDialogInput)).setText(State.PASSWORD);
        Wb.click(Wb.dialogView(R.id.tvDialogConfirm));
        Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.StubServer.seen().toString().contains("/api/user/terminal/sign/enbale -> 200"));

        Activity feedback = Jobs.open("/workbench/DeleteAccountActivity", null);
        Wb.tap(feedback, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etInput)).setText("列表加载慢");
        Wb.tap(feedback, "提交");
        Jobs.waitFor(feedback::isFinishing);
        assertEquals("列表加载慢", OrgWorkbenchEndpoints.FEEDBACK.get(0));
    }
}
