/*
 * Fills the router's path-to-RouteMeta map with the nineteen activity routes of the "account"
 * group, with one put per screen. Each entry pairs a mixed-case key with a lowercased path and the
 * group name. It also carries a map from each extra's name to the library's type code for that
 * extra, priority -1 and an extra value of Integer.MIN_VALUE. A null extras map marks a screen
 * that declares no extras. All nineteen keys are distinct, so no entry overwrites another within
 * one call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ys7.enterprise.account.ui.AccountUpgradeActivity;
import com.ys7.enterprise.account.ui.AlertPersonalActivity;
import com.ys7.enterprise.account.ui.AlterPhoneActivity;
import com.ys7.enterprise.account.ui.AlterPhoneCheckSmsActivity;
import com.ys7.enterprise.account.ui.AlterPhoneSmsActivity;
import com.ys7.enterprise.account.ui.AuthCodeActivity;
import com.ys7.enterprise.account.ui.CompanyDeleteSmsActivity;
import com.ys7.enterprise.account.ui.CompanyTransferSmsActivity;
import com.ys7.enterprise.account.ui.ForgetPasswordActivity;
import com.ys7.enterprise.account.ui.IdentityAuthActivity;
import com.ys7.enterprise.account.ui.LoginActivity;
import com.ys7.enterprise.account.ui.ModifyNicknameActivity;
import com.ys7.enterprise.account.ui.ModifyPasswordActivity;
import com.ys7.enterprise.account.ui.PrivateSettingsActivity;
import com.ys7.enterprise.account.ui.RegisterActivity;
import com.ys7.enterprise.account.ui.SwitchPlatformToolActivity;
import com.ys7.enterprise.account.ui.TerminalAddSmsActivity;
import com.ys7.enterprise.account.ui.TerminalAlterSmsActivity;
import com.ys7.enterprise.account.ui.TerminalDeleteSmsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * put replaces any earlier entry for the same key, so calling loadInto twice on one map leaves
   * it unchanged.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each double-brace HashMap is an anonymous subclass whose initializer fills in the extra
    // names. EXTRA_PHONE_NUMBER carries code 8 on every route that declares it, so the same kind
    // of value serves it everywhere.
    atlas.put("/account/AccountUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, AccountUpgradeActivity.class, "/account/accountupgradeactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    atlas.put("/account/AlertPersonalActivity", RouteMeta.build(RouteType.ACTIVITY, AlertPersonalActivity.class, "/account/alertpersonalactivity", "account", null, -1, -2147483648));
    // This route takes only EXTRA_SMSCODE, while the next entry takes both the phone number and
    // the SMS code, each with code 8.
    atlas.put("/account/AlterPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, AlterPhoneActivity.class, "/account/alterphoneactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_SMSCODE", 8); }}, -1, -2147483648));
    atlas.put("/account/AlterPhoneCheckSmsActivity", RouteMeta.build(RouteType.ACTIVITY, AlterPhoneCheckSmsActivity.class, "/account/alterphonechecksmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PHONE_NUMBER", 8); put("EXTRA_SMSCODE", 8); }}, -1, -2147483648));
    atlas.put("/account/AlterPhoneSmsActivity", RouteMeta.build(RouteType.ACTIVITY, AlterPhoneSmsActivity.class, "/account/alterphonesmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    atlas.put("/account/AuthCodeActivity", RouteMeta.build(RouteType.ACTIVITY, AuthCodeActivity.class, "/account/authcodeactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_USERNAME", 8); }}, -1, -2147483648));
    // EXTRA_DISSOLUTION_COMPANY uses code 4, the same code EXTRA_COMPANY_ID gets in the next
    // entry, so both company extras are declared as one kind.
    atlas.put("/account/CompanyDeleteSmsActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyDeleteSmsActivity.class, "/account/companydeletesmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_DISSOLUTION_COMPANY", 4); }}, -1, -2147483648));
    // Extras of different kinds can share one map, as here with code 4 for the company ID and code
    // 8 for the phone number.
    atlas.put("/account/CompanyTransferSmsActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyTransferSmsActivity.class, "/account/companytransfersmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    atlas.put("/account/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/account/forgetpasswordactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    // Like the other null entries, this screen declares no extras.
    atlas.put("/account/IdentityAuthActivity", RouteMeta.build(RouteType.ACTIVITY, IdentityAuthActivity.class, "/account/identityauthactivity", "account", null, -1, -2147483648));
    // EXTRA_LOGIN_RECORD is LoginActivity's only declared extra, and its code 10 appears nowhere
    // else in this group.
    atlas.put("/account/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/loginactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_LOGIN_RECORD", 10); }}, -1, -2147483648));
    atlas.put("/account/ModifyNicknameActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyNicknameActivity.class, "/account/modifynicknameactivity", "account", null, -1, -2147483648));
    atlas.put("/account/ModifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/account/modifypasswordactivity", "account", null, -1, -2147483648));
    atlas.put("/account/PrivateSettingsActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateSettingsActivity.class, "/account/privatesettingsactivity", "account", null, -1, -2147483648));
    atlas.put("/account/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/account/registeractivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    atlas.put("/account/SwitchPlatformToolActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchPlatformToolActivity.class, "/account/switchplatformtoolactivity", "account", null, -1, -2147483648));
    // All three Terminal SMS routes declare EXTRA_PASSWORD_MD5 with code 8 and differ only in
    // their companion extras.
    atlas.put("/account/TerminalAddSmsActivity", RouteMeta.build(RouteType.ACTIVITY, TerminalAddSmsActivity.class, "/account/terminaladdsmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PASSWORD_MD5", 8); put("EXTRA_PHONE_NUMBER", 8); }}, -1, -2147483648));
    // EXTRA_STATUS is the only extra in this group with code 3.
    atlas.put("/account/TerminalAlterSmsActivity", RouteMeta.build(RouteType.ACTIVITY, TerminalAlterSmsActivity.class, "/account/terminalaltersmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PASSWORD_MD5", 8); put("EXTRA_STATUS", 3); }}, -1, -2147483648));
    // With three extras this route declares the most of any here, all with code 8, and the HashMap
    // keeps no order among them.
    atlas.put("/account/TerminalDeleteSmsActivity", RouteMeta.build(RouteType.ACTIVITY, TerminalDeleteSmsActivity.class, "/account/terminaldeletesmsactivity", "account", new HashMap<String, Integer>() {{put("EXTRA_PASSWORD_MD5", 8); put("EXTRA_CNAME", 8); put("EXTRA_SIGN", 8); }}, -1, -2147483648));
  }
}
