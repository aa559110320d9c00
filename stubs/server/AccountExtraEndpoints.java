// Stand-in for the cloud account service, the parts behind the account screens: image captchas (the
// login's after repeated failures, and the base64 one of the captcha screen opened without an account), registration and a sub-account's upgrade, password reset, change
// of phone, terminal binding and the company transfer and dissolution codes.
// Every SMS "sent" here carries the code SMS_CODE.
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import static server.AccountEndpoints.passwordMatches;
import static server.AccountEndpoints.requireUser;
import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

/**
 * Account routes of the stand-in server (account screens). Phones that asked for a code
 * are kept in {@link #smsSent}; a code is accepted only for a phone it was sent to.
 */
public final class AccountExtraEndpoints {

    /** The code of every SMS the stand-in sends. */
    public static final String SMS_CODE = "123456";

    /** phone (or "terminal:userId", "transfer:userId", ...) -> the code sent to it */
    public static final Map<String, String> smsSent = new ConcurrentHashMap<>();

    /** Bound terminals (sign) per user id. */
    public static final Map<Long, List<String>> terminals = new ConcurrentHashMap<>();

    /** The terminal binding switch per user id (1 on, 0 off), as the last switch set it. */
    public static final Map<Long, Integer> terminalSwitch = new ConcurrentHashMap<>();

    private AccountExtraEndpoints() {
    }

    private static String send(String key) {
        smsSent.put(key, SMS_CODE);
        return ok(null);
    }

    private static boolean codeOk(String key, String code) {
        return code != null && code.equals(smsSent.get(key));
    }

    private static String openauth(String retcode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", retcode);
        o.addProperty("code", "0".equals(retcode) ? "200" : retcode);
        o.addProperty("msg", msg);
        return StubServer.GSON.toJson(o);
    }

    /** The captcha picture (PNG) of account's current code; a new code when it has none. */
    static byte[] captchaPicture(String account) {
        return captchaPng(captchas.computeIfAbsent(account, k -> newCaptchaCode()));
    }

    /** A small PNG that shows the code. */
    static byte[] captchaPng(String code) {
        try {
            BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE3EEFD));
            g.fillRect(0, 0, 80, 30);
            g.setColor(new Color(0x1E7BF0));
            g.drawString(code, 20, 20);
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** Failed password logins in a row after which the account has to type its captcha. */
    static final int CAPTCHA_AFTER = 3;

    /** account -> failed password logins in a row */
    public static final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();

    /** account -> the code its captcha picture shows ("": the picture asked for without an account, the base64 one) */
    public static final Map<String, String> captchas = new ConcurrentHashMap<>();

    /**
     * The captcha step of a password login: null when the account needs none and typed none, or typed the code of
     * its picture (or of the picture asked for without an account), else the retcode: 1005 when none was typed,
     * 1003 when a wrong one was (the picture gets a new code).
     */
    static String captchaRetcode(String account, String typed) {
        boolean none = typed == null || typed.isEmpty();
        if (none && failedLogins.getOrDefault(account, 0) < CAPTCHA_AFTER) {
            return null;
        }
        if (none) {
            return "1005";
        }
        String code = captchas.containsKey(account) ? captchas.remove(account) : captchas.remove("");
        if (code == null || !code.equalsIgnoreCase(typed)) {
            return "1003";
        }
        failedLogins.remove(account);
        return null;
    }

    private static String newCaptchaCode() {
        String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    private static final java.util.Random RANDOM = new java.security.SecureRandom();

    /**
     * The user of the bearer token; before login (terminal binding at login) the request carries only
     * the password digest, so the user whose password it matches.
     */
    static State.User terminalUser(StubServer.Request r) {
        State.User user = State.userOfToken(r.bearer());
        if (user != null) {
            return user;
        }
        for (State.User u : State.users.values()) {
            if (passwordMatches(u, r.param("password"), false)) {
                return u;
            }
        }
        throw new StubServer.HttpError(401, fail("401", "token失效"));
    }

    private static State.User newUser(String phone, String password) {
        State.User user = new State.User();
        user.id = State.newId();
        user.loginName = phone;
        user.mobile = phone;
        user.nickName = "用户" + phone;
        user.password = password;
        user.userType = 1;
        State.users.put(user.id, user);
        return user;
    }

    public static void register() {
        smsSent.clear();
        terminals.clear();
        terminalSwitch.clear();

        failedLogins.clear();
        captchas.clear();

        // 图片验证码 of the password login: the picture of the account's current code
        route("GET", "/openauth/captcha", r -> {
            throw new StubServer.RawBody("image/png", captchaPicture(r.param("indexcode", "")));
        });
        // 图片验证码 (base64 picture in data): asked for without an account, so the picture of "", which the next
        // password login checks when the typed account has no picture of its own
        StubServer.Handler picture = r -> ok(Base64.getEncoder().encodeToString(captchaPicture("")));
        route("POST", "/api/user/auth/code", picture);
        route("POST", "/api/user/agent/member/openauth/login/captcha", picture);

        // 注册: is the phone registered (SaaS)
        route("POST", "/api/user/agent/member/openauth/reg/chk", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("isReg", State.userByPhone(r.param("mobile", "")) == null ? 0 : 1);
            return ok(data);
        });
        // 滑动验证 api1: the challenge the captcha stand-in takes
        StubServer.Handler smsInit = r -> {
            JsonObject o = new JsonObject();
            o.addProperty("gt", "stub-gt");
            o.addProperty("challenge", java.util.UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("success", 1);
            o.addProperty("new_captcha", true);
            return StubServer.GSON.toJson(o);
        };
        route("POST", "/openauth/user/reg/sms/init", smsInit);
        route("POST", "/openauth/user/reset/sms/init", smsInit);
        // 注册短信
        route("POST", "/openauth/user/register/sms/validate", r -> {
            send(r.param("phone", ""));
            return openauth("0", "操作成功");
        });
        route("POST", "/openauth/user/reg/sms/validate", r -> {
            send(r.param("phone", ""));
            return openauth("0", "操作成功");
        });
        route("POST", "/api/user/agent/member/openauth/reg/sendCode", r -> {
            send(r.param("mobile", r.param("phone", "")));
            return openauth("0", "操作成功");
        });
        route("POST", "/openauth/user/reg/chk", r ->
                codeOk(r.param("phone", ""), r.param("smsCode")) ? openauth("0", "操作成功") : openauth("1003", "验证码错误"));
        // 注册提交, and the upgrade of a sub-account's phone to a full account (its screen's get-code step
        // only counts down and sends nothing, so its code is the one every SMS here carries)
        route("POST", "/openauth/user/reg/submit", r -> {
            String phone = r.param("phone", "");
            State.User existing = State.userByPhone(phone);
            if (existing != null && existing.saasSubAccount != 1) {
                return openauth("-41", "该手机号已注册");
            }
            String code = r.param("smsCode");
            if (!codeOk(phone, code) && !(existing != null && SMS_CODE.equals(code))) {
                return openauth("-51", "验证码错误");
            }
            if (existing != null) {
                existing.saasSubAccount = 0;
                existing.password = r.param("password", "");
                smsSent.remove(phone);
                return openauth("0", "操作成功");
            }
            newUser(phone, r.param("password", ""));
            smsSent.remove(phone);
            return openauth("0", "操作成功");
        });

        // 忘记密码: code to the phone, then the new password
        route("POST", "/api/user/member/reset/passwd/sms", r -> send(r.param("mobile", "")));
        route("POST", "/api/user/agent/member/openauth/pwd/find/sendCode", r -> send(r.param("mobile", "")));
        route("POST", "/openauth/user/reset/sms", r -> {
            send(r.param("account", ""));
            return openauth("0", "操作成功");
        });
        route("POST", "/openauth/user/reset/sms/validate", r -> {
            send(r.param("account", ""));
            return openauth("0", "操作成功");
        });
        route("POST", "/api/user/member/reset/passwd/sms/chk", r ->
                codeOk(r.param("mobile", ""), r.param("validateCode")) ? ok(null) : fail("1003", "验证码错误"));
        StubServer.Handler resetPassword = r -> {
            String phone = r.param("mobile", "");
            State.User user = State.userByPhone(phone);
            if (user == null) {
                return fail("1001", "账号不存在");
            }
            if (!codeOk(phone, r.param("validateCode"))) {
                return fail("1003", "验证码错误");
            }
            user.password = r.param("password", user.password);
            smsSent.remove(phone);
            return ok(null);
        };
        route("POST", "/api/user/member/reset/passwd", resetPassword);
        route("POST", "/api/user/agent/member/openauth/pwd/find", resetPassword);

        // 修改手机号: code to the old phone, checked, then code to the new phone, then the change
        StubServer.Handler oldPhoneSms = r -> {
            State.User user = requireUser(r);
            String phone = r.param("phone");
            if (phone != null && !phone.isEmpty() && !phone.equals(user.mobile)) {
                // the second step: the new phone, after the old phone's code
                if (!codeOk(user.mobile, r.param("smsCode1"))) {
                    return fail("1003", "原手机验证码错误");
                }
                if (State.userByPhone(phone) != null) {
                    return fail("1011", "该手机号已注册");
                }
                return send(phone);
            }
            return send(user.mobile);
        };
        route("POST", "/api/user/member/modify/phone/sms", oldPhoneSms);
        route("POST", "/api/user/independent/account/modify/phone/get/sms", oldPhoneSms);
        route("POST", "/api/user/independent/account/modify/phone/chk", oldPhoneSms);
        StubServer.Handler checkOldPhone = r -> {
            State.User user = requireUser(r);
            return codeOk(user.mobile, r.param("smsCode1")) ? ok(null) : fail("1003", "验证码错误");
        };
        route("POST", "/api/user/member/modify/phone/chk", checkOldPhone);
        route("POST", "/api/user/independent/account/check/phone/sms", checkOldPhone);
        StubServer.Handler modifyPhone = r -> {
            State.User user = requireUser(r);
            String phone = r.param("phone", "");
            if (!codeOk(user.mobile, r.param("smsCode1")) || !codeOk(phone, r.param("smsCode2"))) {
                return fail("1003", "验证码错误");
            }
            smsSent.remove(user.mobile);
            smsSent.remove(phone);
            user.mobile = phone;
            user.loginName = phone;
            return ok(null);
        };
        route("POST", "/api/user/member/modify/phone", modifyPhone);
        route("POST", "/api/user/independent/account/modify/phone/info", modifyPhone);

        // 终端绑定: before login (openauth, account and password) and after it (bearer token)
        route("POST", "/openauth/sign/sms", r -> {
            State.User user = State.userByPhone(r.param("account", ""));
            if (user == null || !passwordMatches(user, r.param("password"), false)) {
                return openauth("1002", "账号或密码错误");
            }
            send("terminal:" + user.id);
            return openauth("0", "操作成功");
        });
        route("POST", "/openauth/sign/add", r -> {
            State.User user = State.userByPhone(r.param("account", ""));
            if (user == null || !passwordMatches(user, r.param("password"), false)) {
                return openauth("1002", "账号或密码错误");
            }
            if (!codeOk("terminal:" + user.id, r.param("code"))) {
                return openauth("1003", "验证码错误");
            }
            terminals.computeIfAbsent(user.id, k -> new ArrayList<>()).add(r.param("sign", ""));
            return openauth("0", "操作成功");
        });
        route("POST", "/api/user/terminal/sign/sms", r -> send("terminal:" + terminalUser(r).id));
        route("POST", "/api/user/terminal/sign/smsswitch", r -> send("terminal:" + requireUser(r).id));
        route("POST", "/api/user/terminal/sign/smsdel", r -> send("terminal:" + requireUser(r).id));
        route("POST", "/api/user/terminal/sign/add", r -> {
            State.User user = terminalUser(r);
            if (!codeOk("terminal:" + user.id, r.param("smsCode"))) {
                return fail("1003", "验证码错误");
            }
            terminals.computeIfAbsent(user.id, k -> new ArrayList<>()).add(r.param("sign", ""));
            return ok(null);
        });
        route("POST", "/api/user/terminal/sign/switch", r -> {
            State.User user = requireUser(r);
            if (!codeOk("terminal:" + user.id, r.param("smsCode"))) {
                return fail("1003", "验证码错误");
            }
            terminalSwitch.put(user.id, r.intParam("state", 0));
            return ok(null);
        });
        route("POST", "/api/user/terminal/sign/delete", r -> {
            State.User user = requireUser(r);
            if (!codeOk("terminal:" + user.id, r.param("smsCode"))) {
                return fail("1003", "验证码错误");
            }
            List<String> list = terminals.get(user.id);
            if (list != null) {
                list.remove(r.param("sign", ""));
            }
            return ok(null);
        });

        // 企业转让 / 解散: codes to the signed-in user's phone
        route("POST", "/api/user/company/transfer/sendCode", r -> send("company:" + requireUser(r).id));
        route("POST", "/api/user/company/dissolve/sendCode", r -> send("company:" + requireUser(r).id));
        route("POST", "/api/user/company/transfer", r -> {
            State.User user = requireUser(r);
            if (!codeOk("company:" + user.id, r.param("smsSend"))) {
                return fail("1003", "验证码错误");
            }
            long companyId = r.longParam("companyId", user.companyId);
            State.Member owner = State.memberOf(user.id, companyId);
            if (owner == null || owner.userType != 1) {
                return fail("30014", "无权限");
            }
            State.Member target = null;
            for (State.Member m : State.members) {
                if (m.companyId == companyId && m.active && m.mobile.equals(r.param("mobile", ""))) {
                    target = m;
                }
            }
            if (target == null) {
                return fail("1001", "受让人不存在");
            }
            smsSent.remove("company:" + user.id);
            owner.userType = 2;
            owner.memberType = 2;
            target.userType = 1;
            target.memberType = 1;
            return ok(null);
        });
    }
}
