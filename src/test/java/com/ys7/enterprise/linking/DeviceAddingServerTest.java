package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import server.DeviceAddingEndpoints;
import server.State;
import server.StubServer;

/**
 * The device-adding endpoints of the stand-in server: the probe cases by serial, the add rules (verify code,
 * limit, high risk, weak code), high-risk confirmation, the organisation's device page and the gateway's LAN API.
 */
public class DeviceAddingServerTest {

    private StubServer server;
    private String token;
    private String openToken;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        server = StubServer.start();
        State.Session session = State.issueTokens(State.userByPhone(State.PHONE));
        token = session.token;
        openToken = session.accessToken;
    }

    @After
    public void tearDown() {
        server.stop();
        State.reset();
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
        Request request = new Request.Builder().url(server.baseUrl().replaceAll("/$", "") + path)
                .method(method, body).header("Authorization", "Bearer " + token).build();
        try (Response r = client.newCall(request).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private String probe(String serial) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/device/searchDeviceInfo")
                .post(RequestBody.create("accessToken=" + openToken + "&deviceSerial=" + serial + "&model=",
                        MediaType.get("application/x-www-form-urlencoded"))).build();
        try (Response r = client.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().get("code").getAsString();
        }
    }

    private String add(String serial, String code) throws Exception {
        return call("POST", "/api/resource/device/add",
                "{\"deviceSerial\":\"" + serial + "\",\"validateCode\":\"" + code + "\",\"orgId\":200}").get("code").getAsString();
    }

    @Test
    public void probeCasesFollowTheSerial() throws Exception {
        assertEquals("200", probe("D10000001"));
        assertEquals("20017", probe("C00000001"));
        assertEquals("20022", probe("OTHER0001"));
        assertEquals("20024", probe("OFFOTHER01"));
        assertEquals("20023", probe("OFF000001"));
        assertEquals("60085", probe("RISK00001"));
    }

    @Test
    public void addNeedsTheVerifyCodeAndThenListsTheDevice() throws Exception {
        assertEquals("20010", add("D10000002", "WRONG1"));
        assertNull(State.device("D10000002"));
        assertEquals("200", add("D10000002", DeviceAddingEndpoints.VERIFY_CODE));
        assertNotNull(State.device("D10000002"));
        assertEquals("20017", probe("D10000002"));
        assertEquals("20017", add("D10000002", DeviceAddingEndpoints.VERIFY_CODE));

        JsonObject page = call("POST", "/api/resource/device/info/list/page",
                "{\"deviceName\":\"D10000002\",\"orgId\":200,\"pageNo\":1,\"pageSize\":20}");
        assertEquals("200", page.get("code").getAsString());
        assertEquals(1, page.getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void limitWeakAndRecorderCases() throws Exception {
        assertEquals("60045", add("LIMIT0001", DeviceAddingEndpoints.VERIFY_CODE));
        assertEquals("60066", add("WEAK00001", DeviceAddingEndpoints.VERIFY_CODE));
        JsonObject nvr = call("POST", "/api/resource/device/add",
                "{\"deviceSerial\":\"NVR000001\",\"validateCode\":\"ABCDEF\",\"orgId\":200}");
        assertEquals(4, nvr.getAsJsonArray("data").size());
    }

    @Test
    public void highRiskDeviceIsAddedAfterConfirmation() throws Exception {
        assertEquals("60058", add("RISK00002", DeviceAddingEndpoints.VERIFY_CODE));
        assertEquals("200", call("POST", "/api/resource/device/highrisk/offline/confirm",
                "{\"deviceSerial\":\"RISK00002\"}").get("code").getAsString());
        assertEquals("200", probe("RISK00002"));
        assertEquals("200", add("RISK00002", DeviceAddingEndpoints.VERIFY_CODE));
    }

    @Test
    public void offlineDeviceComesOnLineAfterNetworkSetup() throws Exception {
        assertEquals("20007", add("OFF000002", DeviceAddingEndpoints.VERIFY_CODE));
        final String[] last = new String[1];
        com.videogo.openapi.EZOpenSDK.getInstance().startConfigWifi(null, "OFF000002", "Office-WiFi", "pw",
                com.videogo.openapi.EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart,
                new com.videogo.openapi.EZOpenSDKListener.EZStartConfigWifiCallback() {
                    @Override
                    public void onStartConfigWifiCallback(String serial, com.videogo.openapi.EZConstants.EZWifiConfigStatus status) {
                        last[0] = status.name();
                    }
                });
        long end = System.currentTimeMillis() + 5000;
        while (!"DEVICE_PLATFORM_REGISTED".equals(last[0]) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("DEVICE_PLATFORM_REGISTED", last[0]);
        assertEquals("200", probe("OFF000002"));
        assertEquals("200", add("OFF000002", DeviceAddingEndpoints.VERIFY_CODE));
    }

    @Test
    public void gatewayLanApiListsWifiAndTakesTheChoice() throws Exception {
        JsonObject info = call("GET", "/AccessDevInfo", null);
        assertEquals("IRACC0000001", info.get("dev_subserial").getAsString());
        JsonObject aps = call("GET", "/PreNetwork/SecurityAndAccessPoint", null);
        assertTrue(aps.getAsJsonArray("access_point_list").size() > 0);
        JsonObject set = call("PUT", "/PreNetwork/WifiConfig",
                "{\"token\":\"t1\",\"lbs_domain\":\"x\",\"wifi_info\":{\"ssid\":\"Office-WiFi\",\"password\":\"pw\"}}");
        assertEquals(104, set.get("status_code").getAsInt());
    }
}
