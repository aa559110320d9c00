// Endpoints of the org-workbench-pay part: the user's companies and switching between them, the
// workbench of the current company as State holds it per company (apps by category, banners, scenes,
// message counts, application and other companies' messages, invitations), the organisation tree and
// its members (query, add, remove, search), creating, joining, editing, quitting and dissolving a
// company, certification (the company's, and the start of the user's real-name one), and orders.
// An order is never paid here: the payment services are stand-ins, so the order result answers
// unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

public final class OrgWorkbenchEndpoints {

    /** orderNo -> paid (always false: nothing pays in the stand-in) */
    static final Map<String, Boolean> ORDERS = new ConcurrentHashMap<>();
    /** companyId -> 0 (members' mobiles hidden) or 1 */
    public static final Map<Long, Integer> HIDE_MOBILE = new ConcurrentHashMap<>();
    /** companyId -> 0 (organisation shown) or 1 */
    public static final Map<Long, Integer> HIDDEN_ORG = new ConcurrentHashMap<>();
    /** "companyId/appId" -> {orgIds, userIds} who may use the app */
    public static final Map<String, JsonObject> APP_SCOPES = new ConcurrentHashMap<>();
    /** feedback texts received */
    public static final List<String> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** user id -> url of the registered face photo */
    public static final Map<Long, String> PERSONS = new ConcurrentHashMap<>();
    /** companyId -> the company's certification audit record */
    public static final Map<Long, JsonObject> CERTS = new ConcurrentHashMap<>();
    /** ids of the users who started their real-name certification */
    public static final java.util.Set<Long> REALNAME_STARTED = ConcurrentHashMap.newKeySet();
    /** QR login code -> last status the app reported (2 scanned, 1 confirmed, 0 cancelled) */
    public static final Map<String, Integer> QR_LOGINS = new ConcurrentHashMap<>();

    private OrgWorkbenchEndpoints() {
    }

    static JsonObject company(State.Company c, State.User user) {
        JsonObject o = new JsonObject();
        State.Member m = State.memberOf(user.id, c.id);
        o.addProperty("id", c.id);
        o.addProperty("companyId", c.id);
        o.addProperty("corpId", c.corpId);
        o.addProperty("businessEntity", c.businessEntity);
        o.addProperty("logoUrl", c.logoUrl);
        o.addProperty("phone", c.phone);
        o.addProperty("addr", c.addr);
        o.addProperty("cityName", c.cityName);
        o.addProperty("industry", c.industry);
        o.addProperty("companyType", c.companyType);
        o.addProperty("certStatus", c.certStatus);
        o.addProperty("staffNum", countMembers(c.id));
        o.addProperty("userType", m != null ? m.userType : 2);
        o.addProperty("memberType", m != null ? m.memberType : 2);
        o.addProperty("isDefaultEnv", user.companyId == c.id ? 1 : 0);
        if (m != null) {
            JsonObject org = new JsonObject();
            org.addProperty("orgId", m.orgId);
            org.addProperty("orgName", m.orgName);
            o.add("userOrgInfo", org);
        }
        return o;
    }

    static int countMembers(long companyId) {
        int n = 0;
        for (State.Member m : State.members) {
            if (m.companyId == companyId && m.active) {
                n++;
            }
        }
        return n;
    }

    static JsonObject member(State.Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("userId", m.userId);
        o.addProperty("companyId", m.companyId);
        o.addProperty("orgId", m.orgId);
        o.addProperty("orgName", m.orgName);
        o.addProperty("userName", m.userName);
        o.addProperty("mobile", m.mobile);
        o.addProperty("post", m.post);
        o.addProperty("userType", m.userType);
        o.addProperty("memberType", m.memberType);
        o.addProperty("applyStatus", m.active ? 1 : 0);
        o.addProperty("active", m.active);
        return o;
    }

    static JsonObject org(State.Org g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("parentId", g.parentId);
        o.addProperty("name", g.name);
        o.addProperty("orgType", g.orgType);
        int num = 0;
        for (State.Member m : State.members) {
            if (m.orgId == g.id && m.active) {
                num++;
            }
        }
        o.addProperty("num", num);
        return o;
    }

    static State.Member requireMember(State.User user, long companyId) {
        State.Member m = State.memberOf(user.id, companyId);
        if (m == null) {
            throw new StubServer.HttpError(200, fail("30013", "不是该企业成员"));
        }
        return m;
    }

    static State.Member requireAdmin(State.User user, long companyId) {
        State.Member m = requireMember(user, companyId);
        if (m.userType != 0 && m.userType != 1) {
            throw new StubServer.HttpError(200, fail("30014", "无权限"));
        }
        return m;
    }

    /** The user becomes an active member of the department, with the given user and member types. */
    static State.Member join(State.User user, State.Org org, int userType, int memberType) {
        State.Member m = new State.Member();
        m.id = State.newId();
        m.userId = user.id;
        m.companyId = org.companyId;
        m.orgId = org.id;
        m.orgName = org.name;
        m.userName = user.nickName;
        m.mobile = user.mobile;
        m.userType = userType;
        m.memberType = memberType;
        m.active = true;
        State.members.add(m);
        return m;
    }

    static State.Member pending(long id) {
        for (State.Member m : State.members) {
            if (m.id == id && !m.active) {
                return m;
            }
        }
        return null;
    }

    static JsonObject invite(State.Member m) {
        JsonObject o = new JsonObject();
        State.Company c = State.companies.get(m.companyId);
        State.Member by = State.memberOf(m.inviteUserId, m.companyId);
        o.addProperty("id", m.id);
        o.addProperty("applyStatus", 0);
        o.addProperty("userName", m.userName);
        o.addProperty("mobile", m.mobile);
        o.addProperty("inviteUserName", by == null ? null : by.userName);
        o.addProperty("inviteMobile", by == null ? null : by.mobile);
        o.addProperty("companyId", m.companyId);
        o.addProperty("companyName", c == null ? "" : c.businessEntity);
        o.addProperty("orgName", m.orgName);
        o.addProperty("createDateL", System.currentTimeMillis());
        return o;
    }

    static JsonObject app(long id, String name, int categoryId, String categoryName) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", id);
        o.addProperty("appName", name);
        o.addProperty("appKey", "app" + id);
        o.addProperty("categoryId", categoryId);
        o.addProperty("categoryName", categoryName);
        o.addProperty("appType", id == 1 ? 0 : 1);
        o.addProperty("isOpenApp", 1);
        o.addProperty("confirm", 1);
        o.addProperty("supportClientType", "1,2");
        o.addProperty("routeUrl", id == 1 ? "" : "http://127.0.0.1/app/" + id);
        return o;
    }

    static JsonObject app(State.App a) {
        JsonObject o = new JsonObject();
        o.addProperty("appId", a.appId);
        o.addProperty("appName", a.appName);
        o.addProperty("appKey", "app" + a.appId);
        o.addProperty("categoryId", a.categoryId);
        o.addProperty("categoryName", a.categoryName);
        o.addProperty("appType", a.appId == 1 ? 0 : 1);
        o.addProperty("isOpenApp", 1);
        o.addProperty("notification", a.notification);
        o.addProperty("confirm", a.confirm);
        o.addProperty("supportClientType", a.supportClientType);
        o.addProperty("routeUrl", a.routeUrl);
        return o;
    }

    /** The app of the user's current company that the request's appId names, or null. */
    static State.App currentApp(StubServer.Request r) {
        State.Company c = State.companies.get(AccountEndpoints.requireUser(r).companyId);
        for (State.App a : c == null ? new ArrayList<State.App>() : c.apps) {
            if (a.appId == r.longParam("appId", 0)) {
                return a;
            }
        }
        return null;
    }

    /** The user's companies other than the current one that have unread messages. */
    static List<State.Company> otherCompaniesWithMessages(State.User user) {
        List<State.Company> list = new ArrayList<>();
        for (State.Company c : State.companies.values()) {
            State.Member m = State.memberOf(user.id, c.id);
            if (c.id != user.companyId && c.msgCount > 0 && m != null && m.active) {
                list.add(c);
            }
        }
        return list;
    }

    public static void register() {
        // 企业列表 of the user (not those he is only invited to), filtered by name ("fuzzy")
        route("POST", "/api/user/member/company/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String fuzzy = r.param("fuzzy", "");
            JsonArray list = new JsonArray();
            for (State.Company c : State.companies.values()) {
                State.Member m = State.memberOf(user.id, c.id);
                if (m != null && m.active && (fuzzy.isEmpty() || c.businessEntity.contains(fuzzy))) {
                    list.add(company(c, user));
                }
            }
            return ok(list);
        });

        // 免责声明: the user accepts an app's disclaimer; the app is then opened
        route("POST", "/api/user/app/disclaimer/confirm", r -> {
            AccountEndpoints.requireUser(r);
            if (r.longParam("appId", 0) <= 0) return fail("400", "appId");
            return ok(null);
        });

        // 切换企业: new tokens for the chosen company
        route("POST", "/api/user/company/switch", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", r.longParam("id", 0));
            State.Company c = State.companies.get(companyId);
            if (c == null) {
                return fail("30012", "企业不存在");
            }
            State.Member m = requireMember(user, companyId);
            user.companyId = companyId;
            user.orgId = m.orgId;
            return AccountEndpoints.loginResponse(user);
        });

        route("POST", "/api/user/company/info", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Company c = State.companies.get(r.longParam("companyId", user.companyId));
            return c == null ? fail("30012", "企业不存在") : ok(company(c, user));
        });

        // 工作台应用 of the current company, by category
        route("POST", "/api/user/company/app/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Company c = State.companies.get(user.companyId);
            Map<Integer, JsonObject> categories = new java.util.LinkedHashMap<>();
            for (State.App a : c == null ? new ArrayList<State.App>() : c.apps) {
                JsonObject category = categories.computeIfAbsent(a.categoryId, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("categoryId", a.categoryId);
                    o.addProperty("categoryName", a.categoryName);
                    o.add("appDataList", new JsonArray());
                    return o;
                });
                category.getAsJsonArray("appDataList").add(app(a));
            }
            return ok(categories.values());
        });

        route("POST", "/api/user/company/banner/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Company c = State.companies.get(user.companyId);
            return ok(c == null ? new ArrayList<State.Banner>() : c.banners);
        });

        route("POST", "/api/user/company/scene/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Company c = State.companies.get(user.companyId);
            return ok(c == null ? new ArrayList<State.Scene>() : c.scenes);
        });

        route("POST", "/api/user/company/msg/count", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("systemMsgCount", 0);
            // applications waiting for this user as an owner or admin, and the latest of them
            int audits = 0;
            for (State.Member m : State.members) {
                State.Member me = State.memberOf(user.id, m.companyId);
                if (!m.active && m.applied && m.userId != user.id && me != null && me.active && (me.userType == 0 || me.userType == 1)) {
                    audits++;
                    JsonObject last = new JsonObject();
                    last.addProperty("userName", m.userName);
                    last.addProperty("mobile", m.mobile);
                    last.addProperty("companyName", State.companies.get(m.companyId).businessEntity);
                    last.addProperty("orgName", m.orgName);
                    last.addProperty("createDateL", System.currentTimeMillis());
                    o.add("memberMsgLastByInvite", last);
                }
            }
            o.addProperty("inviteAuditMsgCount", audits);
            // application messages of the current company's apps
            int appMessages = 0;
            JsonArray appMsgList = new JsonArray();
            State.Company current = State.companies.get(user.companyId);
            for (State.App a : current == null ? new ArrayList<State.App>() : current.apps) {
                if (!a.messages.isEmpty()) {
                    appMessages += a.messages.size();
                    JsonObject msg = new JsonObject();
                    msg.addProperty("appId", a.appId);
                    msg.addProperty("appName", a.appName);
                    msg.add("appInfo", app(a));
                    msg.addProperty("count", a.messages.size());
                    msg.add("appMessage", StubServer.GSON.toJsonTree(a.messages.get(0)));
                    appMsgList.add(msg);
                }
            }
            o.addProperty("appMsgCount", appMessages);
            o.addProperty("companyListCount", otherCompaniesWithMessages(user).size());
            o.add("appMsgList", appMsgList);
            return ok(o);
        });

        // 其他企业的消息: the user's other companies with unread messages
        route("POST", "/api/user/company/msg/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            JsonArray list = new JsonArray();
            for (State.Company c : otherCompaniesWithMessages(user)) {
                JsonObject o = new JsonObject();
                o.addProperty("companyId", c.id);
                o.addProperty("corpId", c.corpId);
                o.addProperty("businessEntity", c.businessEntity);
                list.add(o);
            }
            return ok(list);
        });

        // 邀请与申请: members not yet active are pending; the user sees the invitations to him and, as an
        // owner or admin, the applications to his companies (applyStatus "-1" all); applyStatus "0" asks for
        // the invitations waiting for his answer alone, and isRead 0 with it for those he has not set aside
        route("POST", "/api/user/company/invite/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            boolean waiting = "0".equals(r.param("applyStatus", "-1"));
            boolean unread = waiting && r.intParam("isRead", -1) == 0;
            JsonArray list = new JsonArray();
            for (State.Member m : State.members) {
                State.Member me = State.memberOf(user.id, m.companyId);
                boolean admin = me != null && me.active && (me.userType == 0 || me.userType == 1);
                if (!m.active && ((m.userId == user.id && !m.applied) || (admin && !waiting && m.applied)) && !(unread && m.read)) {
                    list.add(invite(m));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("msg", "操作成功");
            o.add("data", list);
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            o.add("page", page);
            return StubServer.envelope(o);
        });

        route("POST", "/api/user/company/industry/list", r -> ok(new JsonArray()));

        // 组织树: the root of the company (no parentId) or the children of a department
        route("POST", "/api/org/tree", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireMember(user, companyId);
            long parentId = r.longParam("parentId", -1);
            JsonArray list = new JsonArray();
            for (State.Org g : State.orgsOf(companyId)) {
                if ((parentId < 0 && g.parentId == 0) || (parentId >= 0 && g.parentId == parentId)) {
                    list.add(org(g));
                }
            }
            return ok(list);
        });

        // members of a department, paged
        route("POST", "/api/user/member/list/page", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireMember(user, companyId);
            long orgId = r.longParam("orgId", -1);
            int pageNo = Math.max(r.intParam("pageNo", 1), 1);
            int pageSize = r.intParam("pageSize", 15);
            List<State.Member> found = new ArrayList<>();
            for (State.Member m : State.members) {
                if (m.companyId == companyId && (orgId < 0 || m.orgId == orgId)) {
                    found.add(m);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
                list.add(member(found.get(i)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("msg", "操作成功");
            o.add("data", list);
            JsonObject page = new JsonObject();
            page.addProperty("total", found.size());
            o.add("page", page);
            return StubServer.envelope(o);
        });

        // 手动添加成员: pending, the invitation of the user with that mobile if one is registered, by the adder
        route("POST", "/api/user/member/add", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            State.Member me = requireMember(user, companyId);
            if (me.userType != 0 && me.userType != 1) {
                return fail("30014", "无权限");
            }
            String mobile = r.param("mobile", "");
            String name = r.param("userName", "");
            if (mobile.isEmpty() || name.isEmpty()) {
                return fail("30015", "姓名和手机号不能为空");
            }
            for (State.Member m : State.members) {
                if (m.companyId == companyId && mobile.equals(m.mobile)) {
                    return fail("30016", "该手机号已是企业成员");
                }
            }
            long orgId = r.longParam("orgId", 0);
            State.Org target = null;
            for (State.Org g : State.orgsOf(companyId)) {
                if (g.id == orgId || (orgId == 0 && g.parentId == 0)) {
                    target = g;
                }
            }
            if (target == null) {
                return fail("30013", "部门不存在");
            }
            State.Member m = new State.Member();
            m.id = State.newId();
            State.User known = State.userByPhone(mobile);
            m.userId = known == null ? State.newId() : known.id;
            m.companyId = companyId;
            m.orgId = target.id;
            m.orgName = target.name;
            m.userName = name;
            m.mobile = mobile;
            m.userType = 2;
            m.memberType = 2;
            m.active = false;
            m.inviteUserId = user.id;
            State.members.add(m);
            return ok(member(m));
        });

        route("POST", "/api/user/member/remove", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            State.Member me = requireMember(user, companyId);
            if (me.userType != 0 && me.userType != 1) {
                return fail("30014", "无权限");
            }
            long id = r.longParam("id", 0);
            for (State.Member m : State.members) {
                if (m.id == id && m.companyId == companyId) {
                    if (m.userId == user.id) {
                        return fail("30017", "不能移除自己");
                    }
                    State.members.remove(m);
                    return ok(null);
                }
            }
            return fail("30018", "成员不存在");
        });

        // search members and departments by name or mobile
        route("POST", "/api/user/member/app/fuzzysearch", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireMember(user, companyId);
            String keyword = r.param("searchValue", r.param("keyword", ""));
            JsonArray list = new JsonArray();
            if (!keyword.isEmpty()) {
                for (State.Member m : State.members) {
                    if (m.companyId == companyId && (m.userName.contains(keyword) || m.mobile.contains(keyword))) {
                        JsonObject o = member(m);
                        o.addProperty("relationId", m.id);
                        o.addProperty("businessEntity", State.companies.get(companyId).businessEntity);
                        list.add(o);
                    }
                }
            }
            return ok(list);
        });

        // 创建企业: the creator becomes its owner (userType 1), in its root department
        route("POST", "/api/user/company/create", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String name = r.param("businessEntity", "");
            if (name.isEmpty()) {
                return fail("30019", "企业名称不能为空");
            }
            State.Company c = new State.Company();
            c.id = State.newId();
            c.companyId = c.id;
            c.corpId = "corp" + c.id;
            c.businessEntity = name;
            c.addr = r.param("addr", "");
            c.cityName = r.param("cityName", "");
            c.logoUrl = r.param("logoUrl", null);
            c.industry = r.param("industry", null);
            c.companyType = r.intParam("companyType", 1);
            State.addApp(c, 1, "视频监控", "1,2", "", 0);
            c.userType = 1;
            c.memberType = 1;
            State.companies.put(c.id, c);
            State.Org root = new State.Org();
            root.id = State.newId();
            root.companyId = c.id;
            root.name = name;
            State.orgs.add(root);
            join(user, root, 1, 1);
            return ok(company(c, user));
        });

        // 邀请已读: the invitee sets an invitation aside (it stays in his list, off the workbench card)
        route("POST", "/api/user/company/invite/read", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Member m = pending(r.longParam("id", 0));
            if (m == null || m.userId != user.id) {
                return fail("30020", "邀请不存在");
            }
            m.read = true;
            return ok(null);
        });
        // the user answers an invitation to him: 1 accepts, anything else refuses
        route("POST", "/api/user/company/invite/opera", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Member m = pending(r.longParam("id", 0));
            if (m == null || m.userId != user.id || m.applied) {
                return fail("30020", "邀请不存在");
            }
            if (r.intParam("applyStatus", 0) == 1) {
                m.active = true;
            } else {
                State.members.remove(m);
            }
            return ok(null);
        });
        // an owner or admin answers an application: 5 approves, under the name given if one is, 4 refuses
        route("POST", "/api/user/company/apply/audit", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Member m = pending(r.longParam("id", 0));
            if (m == null) {
                return fail("30021", "申请不存在");
            }
            requireAdmin(user, m.companyId);
            int status = r.intParam("applyStatus", 0);
            if (status == 5) {
                m.userName = r.param("userName", m.userName);
                m.active = true;
            } else if (status == 4) {
                State.members.remove(m);
            } else {
                return fail("400", "applyStatus");
            }
            return ok(null);
        });
        // 删除应用消息: the app's messages in the current company are cleared
        route("POST", "/api/user/company/app/msg/delete", r -> {
            State.App a = currentApp(r);
            if (a == null) {
                return fail("400", "appId");
            }
            a.messages.clear();
            return ok(null);
        });

        // 应用消息: the app's messages in the current company, newest first
        route("POST", "/api/user/company/app/msg/list", r -> {
            State.App a = currentApp(r);
            return a == null ? fail("400", "appId") : ok(a.messages);
        });

        // 加入企业 by the invite code a department's QR code shows now: the joiner is placed in that department;
        // 申请加入 by a department's invite card (its company, department, member type and inviter, no code): the
        // applicant waits there, pending, for an owner's or admin's apply/audit
        route("POST", "/api/user/company/member/join", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            boolean applying = r.param("inviteCode", "").isEmpty();
            JsonObject invite = applying ? r.json : OrgPayEndpoints.INVITE_CODES.get(r.param("inviteCode", ""));
            State.Org org = invite == null || !invite.has("orgId") ? null : OrgPayEndpoints.department(invite.get("companyId").getAsLong(), invite.get("orgId").getAsLong());
            if (org == null) {
                return fail("30023", "邀请码无效");
            }
            State.Member m = State.memberOf(user.id, org.companyId);
            if (m != null) {
                return fail("30022", m.active ? "已是该企业成员" : "已申请加入该企业，请等待审核");
            }
            m = join(user, org, 2, invite.get("memberType").getAsInt());
            m.applied = applying;
            m.active = !applying;
            m.inviteUserId = r.longParam("inviteUserId", 0);
            return ok(null);
        });

        // 应用管理: the company's apps, enabled or stopped, and who may use each
        APP_SCOPES.clear();
        route("POST", "/api/user/company/appauth/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            requireAdmin(user, r.longParam("companyId", user.companyId));
            JsonObject o = new JsonObject();
            JsonArray open = new JsonArray();
            for (State.App a : State.companies.get(r.longParam("companyId", user.companyId)).apps) {
                open.add(app(a));
            }
            o.add("openAuthAppList", open);
            o.add("closeAuthAppList", new JsonArray());
            return ok(o);
        });
        route("POST", "/api/user/company/appauth/scope/update", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireAdmin(user, companyId);
            long appId = r.longParam("appId", 0);
            if (appId <= 0) {
                return fail("400", "appId");
            }
            JsonObject scope = new JsonObject();
            scope.add("orgIds", r.json.has("orgIds") ? r.json.get("orgIds") : new JsonArray());
            scope.add("userIds", r.json.has("userIds") ? r.json.get("userIds") : new JsonArray());
            APP_SCOPES.put(companyId + "/" + appId, scope);
            return ok(null);
        });

        // 输入序列号: the app that adds a device of this serial (the video app); a device already added fails; a serial
        // the cloud does not know (DeviceAddingEndpoints' "NONE…") asks for the device type
        route("POST", "/api/resource/device/app", r -> {
            AccountEndpoints.requireUser(r);
            String serial = r.param("deviceSerial", "");
            if (serial.isEmpty() || serial.startsWith("NONE")) {
                return fail("saas-60091", "请选择设备类型");
            }
            if (State.device(serial) != null) {
                return fail("20017", "设备已被添加");
            }
            return ok(app(1, "视频监控", 1, "常用应用"));
        });

        // 终端绑定 after login: the login password is checked before the state and the list are given
        route("POST", "/api/user/terminal/sign/enbale", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            if (!AccountEndpoints.passwordMatches(user, r.param("password"), false)) {
                return fail("1002", "密码错误");
            }
            Integer on = AccountExtraEndpoints.terminalSwitch.get(user.id);
            return ok(on == null ? AccountExtraEndpoints.terminals.containsKey(user.id) : on == 1);
        });
        route("POST", "/api/user/terminal/sign/list", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            if (!AccountEndpoints.passwordMatches(user, r.param("password"), false)) {
                return fail("1002", "密码错误");
            }
            JsonArray list = new JsonArray();
            for (String sign : AccountExtraEndpoints.terminals.getOrDefault(user.id, new ArrayList<>())) {
                JsonObject o = new JsonObject();
                o.addProperty("sign", sign);
                o.addProperty("cname", sign);
                o.addProperty("state", "1");
                list.add(o);
            }
            return ok(list);
        });

        // 注销账号: a code to the user's phone, then the account is removed with its sessions
        FEEDBACK.clear();
        PERSONS.clear();
        route("POST", "/api/user/agent/member/account/clear/sendCode", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            AccountExtraEndpoints.smsSent.put("unregister:" + user.id, AccountExtraEndpoints.SMS_CODE);
            return ok(null);
        });
        route("POST", "/api/user/agent/member/account/clear", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String sent = AccountExtraEndpoints.smsSent.get("unregister:" + user.id);
            if (sent == null || !sent.equals(r.param("sendCode"))) {
                return fail("1003", "验证码错误");
            }
            State.users.remove(user.id);
            State.members.removeIf(m -> m.userId == user.id);
            State.sessions.values().removeIf(x -> x.userId == user.id);
            return ok(null);
        });
        route("POST", "/api/user/member/submit/feedback", r -> {
            AccountEndpoints.requireUser(r);
            String content = r.param("content", "");
            if (content.isEmpty()) {
                return fail("400", "反馈内容不能为空");
            }
            FEEDBACK.add(content);
            return ok(null);
        });

        // 人脸采集: the photo is uploaded (multipart), then its url is registered as the user's face
        route("POST", "/api/user/auth/upload", r -> {
            AccountEndpoints.requireUser(r);
            if (!r.body.contains("filename=")) {
                return fail("400", "file");
            }
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", "http://127.0.0.1/img/" + State.newId() + ".jpg");
            return ok(o);
        });
        // 实名认证: the user starts his real-name certification
        REALNAME_STARTED.clear();
        route("POST", "/api/user/member/realname/cert/start", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            REALNAME_STARTED.add(user.id);
            return ok(new JsonObject());
        });
        route("POST", "/api/user/person/add", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String url = r.param("personUrl", "");
            if (url.isEmpty()) {
                return fail("400", "personUrl");
            }
            PERSONS.put(user.id, url);
            return ok(null);
        });
        route("POST", "/api/user/person/delete", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            PERSONS.remove(user.id);
            return ok(null);
        });

        // 企业认证: one audit record per company (auditStatus 3 under review, 1 passed, 2 refused)
        CERTS.clear();
        route("POST", "/api/user/company/cert/info", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireMember(user, companyId);
            JsonObject cert = CERTS.get(companyId);
            return cert == null ? fail("50070", "认证记录不存在") : ok(cert);
        });
        route("POST", "/api/user/company/cert/submit", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireAdmin(user, companyId);
            for (String field : new String[]{"businessEntity", "businessLicense", "businessLicensePic", "adminOnJobProve"}) {
                if (r.param(field, "").isEmpty()) {
                    return fail("400", field);
                }
            }
            JsonObject cert = r.json.deepCopy();
            cert.addProperty("companyId", companyId);
            cert.addProperty("auditStatus", 3);
            cert.addProperty("auditDateL", System.currentTimeMillis());
            CERTS.put(companyId, cert);
            return ok(null);
        });
        route("POST", "/api/user/company/cert/reset", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireAdmin(user, companyId);
            return CERTS.remove(companyId) == null ? fail("50071", "认证记录不存在") : ok(null);
        });

        // 企业设置: hide members' mobiles (0 hidden) and hide the organisation (0 shown), per company
        HIDE_MOBILE.clear();
        HIDDEN_ORG.clear();
        QR_LOGINS.clear();
        route("POST", "/api/user/company/hide/mobile/query", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("id", user.companyId);
            requireMember(user, companyId);
            return ok(HIDE_MOBILE.getOrDefault(companyId, 1));
        });
        route("POST", "/api/user/company/config/query", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireMember(user, companyId);
            JsonObject o = new JsonObject();
            o.addProperty("hiddenOrg", HIDDEN_ORG.getOrDefault(companyId, 1));
            return ok(o);
        });
        route("POST", "/api/user/company/hide/mobile/switch", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("id", user.companyId);
            requireAdmin(user, companyId);
            HIDE_MOBILE.put(companyId, r.intParam("isHideMobile", 1));
            return ok(null);
        });
        route("POST", "/api/user/company/config/switch", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireAdmin(user, companyId);
            HIDDEN_ORG.put(companyId, r.intParam("hiddenOrg", 1));
            return ok(null);
        });

        // 解散企业: the owner, with the code sent to him, removes the company, its departments and members
        route("POST", "/api/user/company/dissolve", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", 0);
            State.Member m = requireMember(user, companyId);
            if (m.userType != 1) {
                return fail("30014", "无权限");
            }
            String sent = AccountExtraEndpoints.smsSent.get("company:" + user.id);
            if (sent == null || !sent.equals(r.param("smsCode"))) {
                return fail("1003", "验证码错误");
            }
            AccountExtraEndpoints.smsSent.remove("company:" + user.id);
            State.companies.remove(companyId);
            State.orgs.removeIf(g -> g.companyId == companyId);
            State.members.removeIf(x -> x.companyId == companyId);
            return ok(null);
        });

        // 修改企业信息 (owner or admin) and 退出企业 (not the owner)
        route("POST", "/api/user/company/modify", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", user.companyId);
            requireAdmin(user, companyId);
            State.Company c = State.companies.get(companyId);
            String name = r.param("businessEntity", "");
            if (name.isEmpty()) {
                return fail("30019", "企业名称不能为空");
            }
            c.businessEntity = name;
            c.addr = r.param("addr", c.addr);
            c.cityName = r.param("cityName", c.cityName);
            c.phone = r.param("phone", c.phone);
            c.industry = r.param("industry", c.industry);
            c.companyType = r.intParam("companyType", c.companyType);
            return ok(null);
        });
        route("POST", "/api/user/company/member/quit", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long companyId = r.longParam("companyId", 0);
            State.Member m = requireMember(user, companyId);
            if (m.userType == 1) {
                return fail("30024", "企业拥有者不能退出");
            }
            State.members.remove(m);
            return ok(null);
        });

        // 扫码登录: the app reports scanned (2), confirmed (1) or cancelled (0) for a login code
        route("POST", "/api/user/qrcode/login/app/scanandconfirm", r -> {
            AccountEndpoints.requireUser(r);
            String code = r.param("loginCode", "");
            if (code.isEmpty()) {
                return fail("30025", "二维码已失效");
            }
            QR_LOGINS.put(code, r.intParam("confirmStatus", -1));
            return ok(null);
        });

        // 购买: an order is created unpaid; nothing in the stand-in pays it
        route("POST", "/api/user/company/order/create", r -> {
            AccountEndpoints.requireUser(r);
            String orderNo = "O" + State.newId();
            ORDERS.put(orderNo, false);
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", orderNo);
            o.addProperty("payUrl", "order-" + orderNo);
            return ok(o);
        });

        route("POST", "/api/user/company/order/result", r -> {
            AccountEndpoints.requireUser(r);
            String orderNo = r.param("orderNo", "");
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", orderNo);
            o.addProperty("orderStatus", Boolean.TRUE.equals(ORDERS.get(orderNo)) ? 1 : 0);
            return ok(o);
        });
    }
}
