// Stand-in for the cloud API's org and pay calls that OrgWorkbenchEndpoints does not answer: departments (add,
// modify, remove), the invitation QR code (web config, invite code), the members' mobile statuses, the member picker's search. The payment services (WeChat, Alipay) are stand-ins that pay nothing, so an order of the
// org-workbench-pay endpoints stays unpaid unless a test's own call marks it paid here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

public final class OrgPayEndpoints {

    /** invite code -> the company, department (orgId) and memberType it joins; the last one issued for each */
    public static final java.util.Map<String, JsonObject> INVITE_CODES = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Random RANDOM = new java.util.Random();

    private OrgPayEndpoints() {
    }

    /** The department of the company, or null. */
    static State.Org department(long companyId, long id) {
        for (State.Org g : State.orgsOf(companyId)) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** Only the company's owner and managers (user types 0 and 1) change its departments. */
    static State.Member requireManager(StubServer.Request r, long companyId) {
        State.Member me = OrgWorkbenchEndpoints.requireMember(AccountEndpoints.requireUser(r), companyId);
        if (me.userType != 0 && me.userType != 1) {
            throw new StubServer.HttpError(200, fail("30014", "无权限"));
        }
        return me;
    }

    public static void register() {
        // 选择模式-关键字搜索: members of the current company in the department (and below) whose name or mobile
        // holds the text; the list comes as userData next to code and msg
        route("POST", "/api/user/member/fuzzysearch", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            OrgWorkbenchEndpoints.requireMember(user, user.companyId);
            String keyword = r.param("searchValue", "");
            State.Org top = department(user.companyId, r.longParam("orgId", 0));
            JsonArray list = new JsonArray();
            for (State.Member m : State.members) {
                if (m.companyId != user.companyId || keyword.isEmpty()
                        || !(m.userName.contains(keyword) || m.mobile.contains(keyword))) {
                    continue;
                }
                boolean below = top == null;
                for (State.Org g = department(user.companyId, m.orgId); g != null && !below; g = department(user.companyId, g.parentId)) {
                    below = g.id == top.id;
                }
                if (below) {
                    JsonObject o = OrgWorkbenchEndpoints.member(m);
                    o.addProperty("relationId", m.id);
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("userData", list);
            return StubServer.envelope(o);
        });

        // 邀请码 of a department's QR code: a new one each request, in place of the one before for the same department
        // and member type; /api/user/company/member/join places the joiner there
        INVITE_CODES.clear();
        route("POST", "/api/user/member/qrcode/invitecode/get", r -> {
            long companyId = r.longParam("companyId", 0);
            OrgWorkbenchEndpoints.requireMember(AccountEndpoints.requireUser(r), companyId);
            JsonObject invite = new JsonObject();
            invite.addProperty("companyId", companyId);
            invite.addProperty("orgId", r.longParam("orgId", 0));
            invite.addProperty("memberType", r.intParam("memberType", 0));
            String code = Long.toString(State.newId(), 36).toUpperCase() + Integer.toString(RANDOM.nextInt(36 * 36 * 36), 36).toUpperCase();
            INVITE_CODES.values().removeIf(invite::equals);
            INVITE_CODES.put(code, invite);
            JsonObject o = new JsonObject();
            o.addProperty("inviteCode", code);
            return ok(o);
        });

        // 手机号状态 of the company's members: 1 joined, 0 invited and not yet joined
        route("POST", "/api/user/company/member/mobile/status", r -> {
            long companyId = r.longParam("companyId", 0);
            OrgWorkbenchEndpoints.requireMember(AccountEndpoints.requireUser(r), companyId);
            JsonArray list = new JsonArray();
            for (State.Member m : State.members) {
                if (m.companyId == companyId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.id);
                    o.addProperty("mobile", m.mobile);
                    o.addProperty("applyStatus", m.active ? 1 : 0);
                    list.add(o);
                }
            }
            return ok(list);
        });

        // 新增部门 under parentId
        route("POST", "/api/org/add", r -> {
            long companyId = r.longParam("companyId", 0);
            requireManager(r, companyId);
            String name = r.param("name", "").trim();
            if (name.isEmpty()) {
                return fail("30024", "部门名称不能为空");
            }
            State.Org parent = department(companyId, r.longParam("parentId", 0));
            if (parent == null) {
                return fail("30013", "部门不存在");
            }
            for (State.Org g : State.orgsOf(companyId)) {
                if (g.parentId == parent.id && g.name.equals(name)) {
                    return fail("30025", "部门名称已存在");
                }
            }
            State.Org g = new State.Org();
            g.id = State.newId();
            g.companyId = companyId;
            g.parentId = parent.id;
            g.name = name;
            g.orgType = r.intParam("orgType", 0);
            State.orgs.add(g);
            return ok(OrgWorkbenchEndpoints.org(g));
        });

        // 编辑部门: new name and parent (not itself nor one of its own departments)
        route("POST", "/api/org/modify", r -> {
            long companyId = r.longParam("companyId", 0);
            requireManager(r, companyId);
            State.Org g = department(companyId, r.longParam("id", 0));
            State.Org parent = department(companyId, r.longParam("parentId", 0));
            if (g == null || parent == null) {
                return fail("30013", "部门不存在");
            }
            for (State.Org p = parent; p != null; p = department(companyId, p.parentId)) {
                if (p.id == g.id) {
                    return fail("30026", "不能移动到自身或下级部门");
                }
            }
            String name = r.param("name", "").trim();
            if (name.isEmpty()) {
                return fail("30024", "部门名称不能为空");
            }
            g.name = name;
            g.parentId = parent.id;
            for (State.Member m : State.members) {
                if (m.orgId == g.id) {
                    m.orgName = name;
                }
            }
            return ok(OrgWorkbenchEndpoints.org(g));
        });

        // 删除部门: only one without departments and members
        route("POST", "/api/org/remove", r -> {
            long companyId = r.longParam("companyId", 0);
            requireManager(r, companyId);
            State.Org g = department(companyId, r.longParam("id", 0));
            if (g == null || g.parentId == 0) {
                return fail("30013", "部门不存在");
            }
            for (State.Org child : State.orgsOf(companyId)) {
                if (child.parentId == g.id) {
                    return fail("30027", "请先删除下级部门");
                }
            }
            for (State.Member m : State.members) {
                if (m.orgId == g.id) {
                    return fail("30028", "请先移除部门成员");
                }
            }
            State.orgs.remove(g);
            return ok(null);
        });
    }

    /** Whether the server knows the order (created through /api/user/company/order/create). */
    public static boolean knows(String orderNo) {
        return OrgWorkbenchEndpoints.ORDERS.containsKey(orderNo);
    }

    /** A test's own call: the server now answers the order as paid. */
    public static void markPaid(String orderNo) {
        OrgWorkbenchEndpoints.ORDERS.put(orderNo, true);
    }
}
