package com.ys7.enterprise.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/**
 * The org-workbench-pay endpoints of the stand-in server: the user's companies and switching, the
 * organisation tree and its members, creating a company, and orders that stay unpaid.
 */
public class OrgWorkbenchServerTest {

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
        State.reset();
    }

    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl().replaceAll("/$", "") + path)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .header("Authorization", "Bearer " + token).build();
        try (Response r = client.newCall(request).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private long seededCompany() throws Exception {
        JsonArray list = post("/api/user/member/company/list", "{}").getAsJsonArray("data");
        assertEquals(1, list.size());
        JsonObject company = list.get(0).getAsJsonObject();
        assertEquals(1, company.get("isDefaultEnv").getAsInt());
        return company.get("companyId").getAsLong();
    }

    @Test
    public void theTreeLeadsFromTheRootToItsMembers() throws Exception {
        long companyId = seededCompany();
        JsonArray roots = post("/api/org/tree", "{\"companyId\":" + companyId + "}").getAsJsonArray("data");
        assertEquals(1, roots.size());
        long rootId = roots.get(0).getAsJsonObject().get("id").getAsLong();
        JsonArray children = post("/api/org/tree", "{\"companyId\":" + companyId + ",\"parentId\":" + rootId + "}").getAsJsonArray("data");
        assertEquals(1, children.size());
        long deptId = children.get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject members = post("/api/user/member/list/page",
                "{\"companyId\":" + companyId + ",\"orgId\":" + deptId + ",\"pageNo\":1,\"pageSize\":15}");
        assertEquals(1, members.getAsJsonObject("page").get("total").getAsInt());
    }

    @Test
    public void anAddedMemberIsListedOnceAndCanBeRemoved() throws Exception {
        long companyId = seededCompany();
        long rootId = post("/api/org/tree", "{\"companyId\":" + companyId + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsLong();
        String body = "{\"companyId\":" + companyId + ",\"orgId\":" + rootId + ",\"userName\":\"王五\",\"mobile\":\"13700000000\"}";
        JsonObject added = post("/api/user/member/add", body);
        assertEquals("200", added.get("code").getAsString());
        long id = added.getAsJsonObject("data").get("id").getAsLong();
        assertNotEquals("200", post("/api/user/member/add", body).get("code").getAsString());
        JsonArray found = post("/api/user/member/app/fuzzysearch",
                "{\"companyId\":" + companyId + ",\"searchValue\":\"王五\"}").getAsJsonArray("data");
        assertEquals(1, found.size());
        assertEquals("200", post("/api/user/member/remove", "{\"companyId\":" + companyId + ",\"id\":" + id + "}").get("code").getAsString());
        assertEquals(0, post("/api/user/member/app/fuzzysearch",
                "{\"companyId\":" + companyId + ",\"searchValue\":\"王五\"}").getAsJsonArray("data").size());
    }

    @Test
    public void theOwnerCannotRemoveHimself() throws Exception {
        long companyId = seededCompany();
        JsonArray members = post("/api/user/member/list/page", "{\"companyId\":" + companyId + ",\"pageNo\":1,\"pageSize\":50}").getAsJsonArray("data");
        long ownId = -1;
        for (JsonElement e : members) {
            if (e.getAsJsonObject().get("userId").getAsLong() == State.userByPhone(State.PHONE).id) {
                ownId = e.getAsJsonObject().get("id").getAsLong();
            }
        }
        assertNotEquals("200", post("/api/user/member/remove", "{\"companyId\":" + companyId + ",\"id\":" + ownId + "}").get("code").getAsString());
    }

    @Test
    public void aCreatedCompanyCanBeSwitchedTo() throws Exception {
        seededCompany();
        JsonObject created = post("/api/user/company/create", "{\"businessEntity\":\"新企业\"}");
        assertEquals("200", created.get("code").getAsString());
        long newId = created.getAsJsonObject("data").get("companyId").getAsLong();
        assertEquals(2, post("/api/user/member/company/list", "{}").getAsJsonArray("data").size());
        JsonObject switched = post("/api/user/company/switch", "{\"companyId\":" + newId + "}");
        assertEquals("200", switched.get("code").getAsString());
        assertEquals(newId, State.userByPhone(State.PHONE).companyId);
    }

    @Test
    public void switchingToAnUnknownCompanyFails() throws Exception {
        assertNotEquals("200", post("/api/user/company/switch", "{\"companyId\":999999}").get("code").getAsString());
    }

    @Test
    public void anOrderStaysUnpaid() throws Exception {
        String orderNo = post("/api/user/company/order/create", "{\"productId\":1,\"buyNum\":1}")
                .getAsJsonObject("data").get("orderNo").getAsString();
        JsonObject result = post("/api/user/company/order/result", "{\"orderNo\":\"" + orderNo + "\"}");
        assertEquals(0, result.getAsJsonObject("data").get("orderStatus").getAsInt());
        assertTrue(orderNo.startsWith("O"));
    }
}
