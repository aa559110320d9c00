// Stand-in for the cloud account service: login (openauth page, code login, SaaS login), token
// refresh, member and login info, open-platform token, and the package config read at start.
package server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

/**
 * Account routes of the stand-in server, and the token checks other parts use:
 * {@link #requireUser} (bearer token, else HTTP 401) and {@link #openUser} (open-platform accessToken).
 */
public final class AccountEndpoints {

    /** The body the open platform answers for a missing or stale accessToken. */
    public static final String OPEN_TOKEN_INVALID = fail("10002", "accessToken过期或异常");

    private AccountEndpoints() {
    }

    /** The user of the request's bearer token; otherwise the request ends with HTTP 401. */
    public static State.User requireUser(StubServer.Request r) {
        State.User user = State.userOfToken(r.bearer());
        if (user == null) {
            throw new StubServer.HttpError(401, fail("401", "token失效"));
        }
        return user;
    }

    /** The user of the request's open-platform accessToken (query or form), or null. */
    public static State.User openUser(StubServer.Request r) {
        return State.userOfOpenToken(r.param("accessToken"));
    }

    /**
     * The password as sent matches the stored one when equal to it or to the app's own digest of it
     * (computed by the app's MD5Util, so the server never carries an algorithm of its own).
     */
    static boolean passwordMatches(State.User user, String sent, boolean twice) {
        if (sent == null) {
            return false;
        }
        if (sent.equals(user.password)) {
            return true;
        }
        try {
            String once = com.ys7.enterprise.tools.MD5Util.md5(user.password);
            return sent.equals(twice ? com.ys7.enterprise.tools.MD5Util.doubleMd5(user.password) : once);
        } catch (Throwable t) {
            return false;
        }
    }

    /** The LoginInfo the app keeps (HttpCache): tokens, ids, member org and open-platform keys. */
    public static JsonObject loginInfo(State.User user, State.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("token", s.token);
        o.addProperty("token_type", "bearer");
        o.addProperty("refreshToken", s.refreshToken);
        o.addProperty("accessToken", s.accessToken);
        o.addProperty("expireTime", String.valueOf(s.expireTime));
        o.addProperty("expiresDate", String.valueOf(s.expireTime));
        o.addProperty("companyId", user.companyId);
        o.addProperty("userType", user.userType);
        o.addProperty("accountType", 1);
        o.addProperty("certStatus", user.certStatus);
        o.addProperty("appKey", "stub-app-key");
        o.addProperty("secretKey", "stub-secret-key");
        o.addProperty("scope", "app");
        o.addProperty("ezvizEnv", "stub");
        State.Company company = State.companies.get(user.companyId);
        if (company != null) {
            o.addProperty("corpId", company.corpId);
        }
        JsonObject org = new JsonObject();
        org.addProperty("orgId", user.orgId);
        org.addProperty("userName", user.nickName);
        o.add("userOrgInfo", org);
        return o;
    }

    static String loginResponse(State.User user) {
        return ok(loginInfo(user, State.issueTokens(user)));
    }

    public static void register() {
        // 查询账号体系用户领域
        route("POST", "/api/user/member/account/owner", r -> {
            State.User user = State.userByPhone(r.param("loginName", ""));
            if (user == null) {
                return fail("1001", "账号不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("saasSubAccount", user.saasSubAccount);
            data.addProperty("userName", user.nickName);
            return ok(data);
        });

        // openauth: is the account registered (a SaaS sub-account has none of its own until upgraded)
        route("GET", "/openauth/chk", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("retcode", "0");
            State.User user = State.userByPhone(r.param("v", ""));
            o.addProperty("registered", user != null && user.saasSubAccount != 1);
            return StubServer.GSON.toJson(o);
        });

        // openauth password login: a one-time code in the redirect url
        route("POST", "/openauth/doLogin", r -> {
            JsonObject o = new JsonObject();
            State.User user = State.userByPhone(r.param("account", ""));
            String captcha = user == null ? null : AccountExtraEndpoints.captchaRetcode(r.param("account", ""), r.param("captcha"));
            if (user == null) {
                o.addProperty("retcode", "1001");
            } else if (captcha != null) {
                o.addProperty("retcode", captcha);
            } else if (!passwordMatches(user, r.param("password"), false)) {
                AccountExtraEndpoints.failedLogins.merge(r.param("account", ""), 1, Integer::sum);
                o.addProperty("retcode", "1002");
            } else {
                AccountExtraEndpoints.failedLogins.remove(r.param("account", ""));
                String code = UUID.randomUUID().toString().replace("-", "");
                State.loginCodes.put(code, user.id);
                String redirect = r.param("redirect_uri", "http://127.0.0.1/");
                o.addProperty("retcode", "0");
                o.addProperty("redirectUrl", redirect + (redirect.contains("?") ? "&" : "?") + "code="
                        + URLEncoder.encode(code, StandardCharsets.UTF_8.name()) + "&state=" + r.param("state", ""));
            }
            return StubServer.GSON.toJson(o);
        });

        // code login of the business account
        route("POST", "/api/user/openauth/code/login", r -> {
            Long userId = r.param("ys7_code") == null ? null : State.loginCodes.remove(r.param("ys7_code"));
            State.User user = userId == null ? null : State.users.get(userId);
            if (user == null) {
                return fail("8888", "登录授权码无效");
            }
            return loginResponse(user);
        });

        // SaaS login: mobile and double digest of the password
        route("POST", "/api/user/agent/member/openauth/code/login", r -> {
            State.User user = State.userByPhone(r.param("mobile", ""));
            if (user == null || !passwordMatches(user, r.param("password"), true)) {
                return fail("8888", "账号或密码错误");
            }
            return loginResponse(user);
        });

        // plain app login
        route("POST", "/api/user/app/login", r -> {
            State.User user = State.userByPhone(r.param("account", ""));
            if (user == null || !passwordMatches(user, r.param("password"), false)) {
                return fail("8888", "账号或密码错误");
            }
            return loginResponse(user);
        });

        // 刷新token: the old refresh token is spent
        route("POST", "/api/user/app/refresh/token", r -> {
            State.Session old = r.param("refreshToken") == null ? null : State.refreshTokens.remove(r.param("refreshToken"));
            State.User user = old == null ? null : State.users.get(old.userId);
            if (user == null) {
                return fail("10001", "refreshToken无效");
            }
            State.sessions.remove(old.token);
            return loginResponse(user);
        });

        // login info of the member (UserBean)
        route("POST", "/api/user/member/login/info", r -> {
            State.User user = requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("id", user.id);
            o.addProperty("loginName", user.loginName);
            o.addProperty("nickName", user.nickName);
            o.addProperty("mobile", user.mobile);
            o.addProperty("userType", user.userType);
            o.addProperty("gender", user.gender);
            o.addProperty("certStatus", user.certStatus);
            o.addProperty("userCertStatus", user.userCertStatus);
            o.addProperty("headPortraitUrl", user.headPortraitUrl);
            State.Company company = State.companies.get(user.companyId);
            if (company != null) {
                o.addProperty("businessEntity", company.businessEntity);
                o.addProperty("logoUrl", company.logoUrl);
            }
            return ok(o);
        });

        // member info in the company (OrgMemberBean)
        route("POST", "/api/user/member/info", r -> {
            State.User user = requireUser(r);
            long userId = r.longParam("userId", r.longParam("id", user.id));
            State.Member m = State.memberOf(userId, user.companyId);
            if (m == null) {
                for (State.Member x : State.members) {
                    if (x.id == userId) {
                        m = x;
                    }
                }
            }
            return m == null ? fail("1001", "成员不存在") : ok(m);
        });

        // open-platform token for the logged-in user
        route("POST", "/api/user/component-open/sso/oauth2/getEZAccessToken", r -> {
            State.User user = requireUser(r);
            State.Session s = State.issueTokens(user);
            State.sessions.remove(s.token);
            State.refreshTokens.remove(s.refreshToken);
            JsonObject data = new JsonObject();
            data.addProperty("ezOpenAccessToken", s.accessToken);
            data.addProperty("appKey", "stub-app-key");
            data.addProperty("secretKey", "stub-secret-key");
            return ok(data);
        });

        // device trust token (sso)
        route("POST", "/api/user/trust/token", r -> {
            State.User user = requireUser(r);
            State.Session s = State.issueTokens(user);
            State.sessions.remove(s.token);
            State.refreshTokens.remove(s.refreshToken);
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", s.accessToken);
            return ok(data);
        });

        // package config read at start
        route("POST", "/api/config/ecology/config/customize/get", r -> {
            String customNo = r.param("customno", "");
            JsonObject data = new JsonObject();
            data.addProperty("platformId", 1);
            data.addProperty("clientType", r.param("clientType", "3"));
            data.addProperty("clientAppKey", r.param("saasAppKey", ""));
            JsonObject basic = new JsonObject();
            basic.addProperty("custom_no", customNo);
            basic.addProperty("appName", "企业云");
            basic.addProperty("loginAppName", "企业云");
            basic.addProperty("accountSystem", "0");
            basic.addProperty("deviceIsolation", "0");
            basic.addProperty("allowCode", "1");
            String host = r.header("Host") == null ? "" : "http://" + r.header("Host");
            basic.addProperty("serviceProtocol", host + "/h5/serviceProtocol.html");
            basic.addProperty("privatePolicy", host + "/h5/privatePolicy.html");
            basic.addProperty("securityPolicy", host + "/h5/securityPolicy.html");
            data.add("basic", basic);
            JsonObject web = new JsonObject();
            JsonObject domain = new JsonObject();
            domain.addProperty("mainDomain", host);
            web.add("domain", domain);
            data.add("web", web);
            return ok(data);
        });

        // open platform: token for configuring a device onto this user's account
        route("GET", "/api/v3/userdevices/token", r -> {
            State.User user = openUser(r);
            if (user == null) {
                return OPEN_TOKEN_INVALID;
            }
            JsonObject o = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 200);
            meta.addProperty("message", "操作成功");
            o.add("meta", meta);
            JsonObject info = new JsonObject();
            info.addProperty("userId", String.valueOf(user.id));
            info.addProperty("token", "cfg-" + UUID.randomUUID());
            info.addProperty("registerUrl", "lbs.device.example");
            o.add("deviceTokenInfo", info);
            return StubServer.GSON.toJson(o);
        });

        // terms to agree after login: shown until updateTerms
        route("POST", "/api/user/member/query/terms/url", r -> {
            State.User user = requireUser(r);
            JsonObject data = new JsonObject();
            data.addProperty("notice", user.termsAgreed ? 0 : 1);
            data.addProperty("termsUrl", "http://" + r.header("Host") + "/h5/terms.html");
            return ok(data);
        });
        route("POST", "/api/user/member/terms/update", r -> {
            requireUser(r).termsAgreed = true;
            return ok(null);
        });

        // the member's place in the company (RenterTypeInfo)
        route("POST", "/api/user/member/user/org/info", r -> {
            State.User user = requireUser(r);
            State.Member m = State.memberOf(user.id, user.companyId);
            JsonObject data = new JsonObject();
            data.addProperty("orgId", m == null ? user.orgId : m.orgId);
            data.addProperty("orgName", m == null ? "" : m.orgName);
            data.addProperty("userName", m == null ? user.nickName : m.userName);
            data.addProperty("memberType", m == null ? 0 : m.memberType);
            data.addProperty("userType", user.userType);
            for (State.Org o : State.orgsOf(user.companyId)) {
                if (o.parentId == 0) {
                    data.addProperty("rootOrgId", o.id);
                }
            }
            return ok(data);
        });

        // cloud market gray switch of the user: off
        route("POST", "/api/resource/algorithm/gray/user", r -> {
            requireUser(r);
            return ok(0);
        });

        // services about to expire: none in the seeded state
        route("POST", "/api/user/serviceremind/expire/list", r -> {
            requireUser(r);
            return ok(new java.util.ArrayList<>());
        });

        // 修改个人信息
        route("POST", "/api/user/member/modify/oneself", r -> {
            State.User user = requireUser(r);
            user.nickName = r.param("nickName", user.nickName);
            user.headPortraitUrl = r.param("headPortraitUrl", user.headPortraitUrl);
            user.gender = r.intParam("gender", user.gender);
            return ok(null);
        });

    }
}
