package com.ys7.enterprise.videoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.State;
import server.StubServer;

/** The shell part's endpoints of the stand-in server: the device list (paged, filtered) and the menu permissions. */
public class ShellServerTest {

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

    private JsonObject post(String path, String json, String bearer) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl().replaceAll("/$", "") + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (bearer != null) {
            b.header("Authorization", "Bearer " + bearer);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            assertEquals(bearer == null ? 401 : 200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void deviceListIsPagedAndCountsEveryChannel() throws Exception {
        JsonObject all = post("/api/resource/device/list", "{\"pageNo\":1,\"pageSize\":100}", token);
        assertEquals("200", all.get("code").getAsString());
        int total = all.getAsJsonObject("page").get("total").getAsInt();
        assertTrue(total > 0);
        assertEquals(total, all.getAsJsonArray("data").size());

        JsonObject first = post("/api/resource/device/list", "{\"pageNo\":1,\"pageSize\":1}", token);
        assertEquals(1, first.getAsJsonArray("data").size());
        assertEquals(total, first.getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void deviceListFiltersBySerialOrName() throws Exception {
        JsonObject all = post("/api/resource/device/list", "{\"pageNo\":1,\"pageSize\":100}", token);
        String serial = all.getAsJsonArray("data").get(0).getAsJsonObject().get("deviceSerial").getAsString();
        JsonObject found = post("/api/resource/device/list",
                "{\"pageNo\":1,\"pageSize\":100,\"deviceSerialOrName\":\"" + serial + "\"}", token);
        assertTrue(found.getAsJsonArray("data").size() > 0);
        for (int i = 0; i < found.getAsJsonArray("data").size(); i++) {
            assertEquals(serial, found.getAsJsonArray("data").get(i).getAsJsonObject().get("deviceSerial").getAsString());
        }
        JsonObject none = post("/api/resource/device/list",
                "{\"pageNo\":1,\"pageSize\":100,\"deviceSerialOrName\":\"no-such-device\"}", token);
        assertEquals(0, none.getAsJsonArray("data").size());
    }

    @Test
    public void withoutATokenTheListIsRefused() throws Exception {
        post("/api/resource/device/list", "{}", null);
    }

    @Test
    public void menuPermissionsIncludeAddAndLivePlay() throws Exception {
        JsonObject perms = post("/api/user/member/app/menu/info", "{}", token);
        String codes = perms.getAsJsonArray("data").toString();
        assertTrue(codes.contains("\"permission\":7"));
        assertTrue(codes.contains("\"permission\":19"));
    }
}
