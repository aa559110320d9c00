/*
 * Registers the eighteen activity routes of the org group into the path-keyed map the router
 * passes in. Each entry pairs a path with a RouteMeta naming the activity class, a lowercased copy
 * of the path, the group name, and a map from extra name to type code that the router uses to type
 * the parameters it hands to that activity. loadInto is the only method and keeps no state; it
 * only adds entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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
import com.ys7.enterprise.org.ui.MemberAddContactActivity;
import com.ys7.enterprise.org.ui.MemberAddManualActivity;
import com.ys7.enterprise.org.ui.MemberAddQrcodeActivity;
import com.ys7.enterprise.org.ui.MemberDetailActivity;
import com.ys7.enterprise.org.ui.OtherCompanyListActivity;
import com.ys7.enterprise.org.ui.SearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so repeated loadInto calls produce the same set of routes each time.
 */
public class ARouter$$Group$$org implements IRouteGroup {
  /**
   * Map.put replaces any earlier value under the same key, so an entry already stored under one of
   * these keys is overwritten here, and a later put under the same key overwrites this one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Argument layout, traced for this route: key /org/ChooseMemberActivity, type ACTIVITY, the
    // target class, path /org/choosememberactivity, group org, extras hybrid_orgin with code 0 and
    // EXTRA_AUTH_SCOPE with code 10, priority -1, and extra flags -2147483648, which is
    // Integer.MIN_VALUE. The key keeps its mixed case, and HashMap keys are case-sensitive, so a
    // lookup must use that exact spelling. Each extras map is an anonymous HashMap subclass filled
    // in its instance initializer.
    atlas.put("/org/ChooseMemberActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseMemberActivity.class, "/org/choosememberactivity", "org", new HashMap<String, Integer>() {{put("hybrid_orgin", 0); put("EXTRA_AUTH_SCOPE", 10); }}, -1, -2147483648));
    atlas.put("/org/ChooseMemberResultActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseMemberResultActivity.class, "/org/choosememberresultactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_AUTH_SCOPE", 10); }}, -1, -2147483648));
    atlas.put("/org/ChooseMemberSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseMemberSearchActivity.class, "/org/choosemembersearchactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_AUTH_SCOPE", 10); put("EXTRA_SELF_ORG_ID", 4); }}, -1, -2147483648));
    atlas.put("/org/ChooseOrgActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseOrgActivity.class, "/org/chooseorgactivity", "org", new HashMap<String, Integer>() {{put("hybrid_orgin", 0); put("EXTRA_AUTH_SCOPE", 10); }}, -1, -2147483648));
    // Across this group each shared extra name keeps one code: EXTRA_ORG_BEAN and
    // EXTRA_COMPANY_BEAN are always 10, EXTRA_COMPANY_ID 4, EXTRA_ORG_TYPE 3 and
    // EXTRA_FROM_ORG_INDEX 0; editing one route's code leaves the others unchanged.
    atlas.put("/org/CompanyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyDetailActivity.class, "/org/companydetailactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_BEAN", 10); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/ContactListActivity", RouteMeta.build(RouteType.ACTIVITY, ContactListActivity.class, "/org/contactlistactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/DepartmentAddActivity", RouteMeta.build(RouteType.ACTIVITY, DepartmentAddActivity.class, "/org/departmentaddactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_FROM_ORG_INDEX", 0); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/DepartmentChooseActivity", RouteMeta.build(RouteType.ACTIVITY, DepartmentChooseActivity.class, "/org/departmentchooseactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_SELF_ORG_ID", 4); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    // Only this route lists EXTRA_PARENT_ORG_BEAN, alongside the company id, org type and org
    // bean.
    atlas.put("/org/DepartmentModifyActivity", RouteMeta.build(RouteType.ACTIVITY, DepartmentModifyActivity.class, "/org/departmentmodifyactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_PARENT_ORG_BEAN", 10); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/ExternalCompanyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExternalCompanyDetailActivity.class, "/org/externalcompanydetailactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_BEAN", 10); }}, -1, -2147483648));
    // EXTRA_TYPE and EXTRA_USER_TYPE both carry code 3 here, while MemberDetailActivity below
    // takes EXTRA_ORG_TYPE in place of EXTRA_USER_TYPE.
    atlas.put("/org/ExternalMemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExternalMemberDetailActivity.class, "/org/externalmemberdetailactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_MEMBER_BEAN", 10); put("EXTRA_COMPANY_ID", 4); put("EXTRA_TYPE", 3); put("EXTRA_ORG_BEAN", 10); put("EXTRA_USER_TYPE", 3); }}, -1, -2147483648));
    atlas.put("/org/MemberAddActivity", RouteMeta.build(RouteType.ACTIVITY, MemberAddActivity.class, "/org/memberaddactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_BEAN", 10); put("EXTRA_COMPANY_ID", 4); put("EXTRA_FROM_ORG_INDEX", 0); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    // A single extra, EXTRA_CONTACT_BEAN with code 10, is the whole parameter map for this route.
    atlas.put("/org/MemberAddContactActivity", RouteMeta.build(RouteType.ACTIVITY, MemberAddContactActivity.class, "/org/memberaddcontactactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_CONTACT_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/MemberAddManualActivity", RouteMeta.build(RouteType.ACTIVITY, MemberAddManualActivity.class, "/org/memberaddmanualactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); put("EXTRA_FROM_ORG_INDEX", 0); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/MemberAddQrcodeActivity", RouteMeta.build(RouteType.ACTIVITY, MemberAddQrcodeActivity.class, "/org/memberaddqrcodeactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_BEAN", 10); put("EXTRA_FROM_ORG_INDEX", 0); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    atlas.put("/org/MemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/org/memberdetailactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_MEMBER_BEAN", 10); put("EXTRA_COMPANY_ID", 4); put("EXTRA_TYPE", 3); put("EXTRA_ORG_TYPE", 3); put("EXTRA_ORG_BEAN", 10); }}, -1, -2147483648));
    // OtherCompanyListActivity and SearchActivity each type one extra only, so any other extra
    // passed to them gets no type code from this map.
    atlas.put("/org/OtherCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, OtherCompanyListActivity.class, "/org/othercompanylistactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_USER_TYPE", 3); }}, -1, -2147483648));
    atlas.put("/org/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/org/searchactivity", "org", new HashMap<String, Integer>() {{put("EXTRA_COMPANY_ID", 4); }}, -1, -2147483648));
  }
}
