package com.ys7.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.AccountExtraEndpoints;
import server.State;
import server.StubServer;

/** The account screens' endpoints of the stand-in server: reset, change of phone, terminal binding, registration. */
public class AccountServerTest {

    private StubServer server;
    private String token;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        server = StubServer.start();
        token = State.issueTokens(State.userByPhone(State.PHONE)).token;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String url(String path) {
        return server.baseUrl().replaceAll("/$", "") + path;
    }

    private JsonObject post(String path, String json, String bearer) throws Exception {
        Request.Builder b = new Request.Builder().url(url(path))
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (bearer != null) {
            b.header("Authorization", "Bearer " + bearer);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private JsonObject form(String path, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            f.add(kv[i], kv[i + 1]);
        }
        try (Response r = client.newCall(new Request.Builder().url(url(path)).post(f.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private JsonObject get(String path) throws Exception {
        try (Response r = client.newCall(new Request.Builder().url(url(path)).get().build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static String code(JsonObject o) {
        return o.get("code").getAsString();
    }

    @Test
    public void passwordResetNeedsTheCodeSentToThePhone() throws Exception {
        String reset = "{\"mobile\":\"" + State.PHONE + "\",\"validateCode\":\"%s\",\"password\":\"newpass99\"}";
        assertEquals("1003", code(post("/api/user/member/reset/passwd", String.format(reset, AccountExtraEndpoints.SMS_CODE), null)));
        assertEquals("200", code(post("/api/user/member/reset/passwd/sms", "{\"mobile\":\"" + State.PHONE + "\"}", null)));
        assertEquals("1003", code(post("/api/user/member/reset/passwd", String.format(reset, "000000"), null)));
        assertEquals("200", code(post("/api/user/member/reset/passwd", String.format(reset, AccountExtraEndpoints.SMS_CODE), null)));
        assertEquals("newpass99", State.userByPhone(State.PHONE).password);
    }

    @Test
    public void phoneChangeChecksBothCodes() throws Exception {
        String newPhone = "13700000000";
        assertEquals("200", code(post("/api/user/member/modify/phone/sms", "{}", token)));
        String code = AccountExtraEndpoints.SMS_CODE;
        assertEquals("200", code(post("/api/user/member/modify/phone/chk", "{\"smsCode1\":\"" + code + "\"}", token)));
        assertEquals("200", code(post("/api/user/member/modify/phone/sms",
                "{\"phone\":\"" + newPhone + "\",\"smsCode1\":\"" + code + "\"}", token)));
        assertEquals("1003", code(post("/api/user/member/modify/phone",
                "{\"phone\":\"" + newPhone + "\",\"smsCode1\":\"" + code + "\",\"smsCode2\":\"1\"}", token)));
        assertEquals("200", code(post("/api/user/member/modify/phone",
                "{\"phone\":\"" + newPhone + "\",\"smsCode1\":\"" + code + "\",\"smsCode2\":\"" + code + "\"}", token)));
        assertNotNull(State.userByPhone(newPhone));
        assertNull(State.userByPhone(State.PHONE));
    }

    @Test
    public void terminalBindingBeforeLoginUsesThePasswordDigest() throws Exception {
        String pwd = State.PASSWORD;
        assertEquals("200", code(post("/api/user/terminal/sign/sms", "{\"password\":\"" + pwd + "\"}", null)));
        assertEquals("1003", code(post("/api/user/terminal/sign/add",
                "{\"password\":\"" + pwd + "\",\"smsCode\":\"1\",\"sign\":\"dev1\"}", null)));
        assertEquals("200", code(post("/api/user/terminal/sign/add",
                "{\"password\":\"" + pwd + "\",\"smsCode\":\"" + AccountExtraEndpoints.SMS_CODE + "\",\"sign\":\"dev1\"}", null)));
        assertEquals(1, AccountExtraEndpoints.terminals.get(State.userByPhone(State.PHONE).id).size());
    }

    @Test
    public void registrationAddsAUserThatTheChkSees() throws Exception {
        String phone = "13600000000";
        assertEquals("false", get("/openauth/chk?v=" + phone + "&t=2").get("registered").getAsString());
        assertEquals("0", form("/openauth/user/register/sms/validate", "phone", phone).get("retcode").getAsString());
        assertEquals("0", form("/openauth/user/reg/submit", "phone", phone, "password", "abc12345",
                "smsCode", AccountExtraEndpoints.SMS_CODE).get("retcode").getAsString());
        assertNotNull(State.userByPhone(phone));
        assertEquals("1011", form("/openauth/user/reg/submit", "phone", phone, "password", "abc12345",
                "smsCode", AccountExtraEndpoints.SMS_CODE).get("retcode").getAsString());
    }
}
