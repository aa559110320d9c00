package com.ys7.enterprise.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.ys7.enterprise.calendar.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.State;
import server.StubServer;

/**
 * The video-setting part's server side and rules: recordings searched by the player SDK stand-in
 * through the stand-in server, the arming plan, hiding channels, the firmware upgrade and the
 * calendar day key.
 */
public class VideoSettingServerTest {

    private StubServer server;
    private String token;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        server = StubServer.start();
        token = State.issueTokens(State.userByPhone(State.PHONE)).token;
        EzvizAPI.getInstance().setServerUrl(server.baseUrl(), EZOpenSDK.WEB_URL);
    }

    @After
    public void tearDown() {
        server.stop();
        State.reset();
    }

    private JsonObject call(String method, String path, FormBody form) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl().replaceAll("/$", "") + path)
                .header("Authorization", "Bearer " + token);
        if ("POST".equals(method)) {
            b.post(form);
        } else if ("PUT".equals(method)) {
            b.put(form);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static java.util.Calendar at(int hour) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void deviceAndCloudRecordingsComeFromTheServer() throws Exception {
        List<EZDeviceRecordFile> files = EZOpenSDK.getInstance().searchRecordFileFromDevice("C00000001", 1, at(0), at(3));
        assertEquals(3, files.size());
        assertEquals(at(0).getTimeInMillis(), files.get(0).getStartTime().getTimeInMillis());
        List<EZCloudRecordFile> cloud = EZOpenSDK.getInstance().searchRecordFileFromSDKCloud("C00000001", 1, at(0), at(2), "0");
        assertEquals(2, cloud.size());
        assertTrue(cloud.get(1).getFileId().startsWith("cloud-"));
    }

    @Test
    public void unknownDeviceFailsTheSearch() {
        try {
            EZOpenSDK.getInstance().searchRecordFileFromDevice("X404", 1, at(0), at(3));
            fail();
        } catch (BaseException e) {
            assertEquals(120002, e.getErrorCode());
        }
    }

    @Test
    public void armingPlanIsStoredAndReadBack() throws Exception {
        String plan = "[{\"startTime\":\"08:00\",\"endTime\":\"n06:00\",\"week\":\"1,2\"}]";
        JsonObject set = call("PUT", "/api/route/deviceConfig/toB/v3/devconfig/v1/defence?deviceSerial=C00000001&channelNo=1&enable=1&timerDefenceQos="
                + java.net.URLEncoder.encode(plan, "UTF-8"), new FormBody.Builder().build());
        assertEquals(200, set.getAsJsonObject("meta").get("code").getAsInt());
        JsonObject all = call("GET", "/api/deviceconfig/toB/v3/devconfig/v2/allPlan?deviceSerial=C00000001&channelNo=1&planType=2", null);
        JsonArray infos = all.getAsJsonArray("timingPlanInfos");
        assertEquals(1, infos.get(0).getAsJsonObject().get("enable").getAsInt());
        assertEquals("n06:00", infos.get(0).getAsJsonObject().getAsJsonArray("timingPlanBasicInfos").get(0)
                .getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void hiddenChannelsLeaveTheShownList() throws Exception {
        call("POST", "/api/resource/camera/display", new FormBody.Builder().add("deviceSerial", "N00000003")
                .add("channelNos", "2,3").add("isDelete", "1").add("isAdd", "0").build());
        JsonObject shown = call("POST", "/api/resource/camera/list/page", new FormBody.Builder()
                .add("deviceSerial", "N00000003").add("isDelete", "0").add("pageNo", "1").add("pageSize", "15").build());
        assertEquals(2, shown.getAsJsonArray("data").size());
        assertEquals(2, shown.get("delCount").getAsInt());
    }

    @Test
    public void upgradeBringsTheLatestVersion() throws Exception {
        FormBody serial = new FormBody.Builder().add("deviceSerial", "C00000001").build();
        JsonObject before = call("POST", "/api/lapp/device/version/info", serial);
        assertFalse(before.getAsJsonObject("data").get("currentVersion").getAsString()
                .equals(before.getAsJsonObject("data").get("latestVersion").getAsString()));
        JsonObject upgrade = call("POST", "/api/device/upgrade", serial);
        assertEquals("200", upgrade.getAsJsonObject("result").get("code").getAsString());
        JsonObject status = call("POST", "/api/lapp/device/upgrade/status", serial);
        assertEquals(2, status.getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void calendarDayKeyAndTime() {
        Calendar day = new Calendar();
        day.setYear(2024);
        day.setMonth(3);
        day.setDay(5);
        assertEquals("20240305", day.toString());
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(day.getTimeInMillis());
        assertEquals(2, c.get(java.util.Calendar.MONTH));
        assertEquals(5, c.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
