package com.ys7.enterprise.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.OpenSdkService;
import com.ys7.enterprise.http.api.UserService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.factory.RequestInterceptor;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.LoginRequest;
import com.ys7.enterprise.http.request.MemberInfoRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.opensdk.UserTokenResponse;
import com.ys7.enterprise.tools.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import server.State;
import server.StubServer;

/**
 * The network jobs of the base part against the stand-in server: app calls carry the bearer token
 * and are refreshed once on 401 (RequestInterceptor); open-platform calls carry the access token and
 * fetch a new one when the platform answers 10002 (OpenSdkInterceptor).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {

    private UserService user;

    @Before
    public void login() {
        assertNotNull(HostApplication.server);
        user = RetrofitFactory.getInstance().createService(UserService.class);
        LoginResponse login = user.login(new LoginRequest(State.PHONE, State.PASSWORD, null)).blockingFirst();
        assertTrue(login.succeed());
        HttpCache.getInstance().setUserTokens(login);
    }

    @Test
    public void appCallCarriesBearerToken() {
        BaseResponse<UserBean> info = user.queryMemberInfo(new MemberInfoRequest()).blockingFirst();
        assertTrue(info.succeed());
        assertEquals(State.PHONE, info.data.mobile);
        StubServer.Seen last = last("/api/user/member/login/info");
        assertEquals("Bearer " + HttpCache.getInstance().getToken(), last.authorization);
    }

    @Test
    public void refreshOn401ThenRetry() {
        String oldToken = HttpCache.getInstance().getToken();
        String oldRefresh = HttpCache.getInstance().getRefreshToken();
        State.expireTokens();

        BaseResponse<UserBean> info = user.queryMemberInfo(new MemberInfoRequest()).blockingFirst();

        assertTrue(info.succeed());
        assertNotEquals(oldToken, HttpCache.getInstance().getToken());
        assertNotEquals(oldRefresh, HttpCache.getInstance().getRefreshToken());
        List<StubServer.Seen> seen = StubServer.seen();
        int n = seen.size();
        assertEquals(401, seen.get(n - 3).status);
        assertEquals("/api/user/app/refresh/token", seen.get(n - 2).path);
        assertEquals(200, seen.get(n - 1).status);
        assertEquals("Bearer " + HttpCache.getInstance().getToken(), seen.get(n - 1).authorization);
    }

    @Test
    public void openPlatformCallCarriesAccessTokenAndRenewsIt() throws Exception {
        // The debug flag points the open platform at the app host; the factory is built again with it.
        CustomUtil.debugEnabled = true;
        Field cached = OpenSdkFactory.class.getDeclaredField("defaultInstance");
        cached.setAccessible(true);
        cached.set(null, null);
        OpenSdkService open = OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class);

        UserTokenResponse first = open.getUserToken().blockingFirst();
        assertEquals(200, first.meta.code);
        assertTrue(last("/api/v3/userdevices/token").query.contains("accessToken=" + HttpCache.getInstance().getEzAccessToken()));

        String oldAccessToken = HttpCache.getInstance().getEzAccessToken();
        State.expireOpenTokens();
        UserTokenResponse second = open.getUserToken().blockingFirst();

        assertEquals(200, second.meta.code);
        assertNotEquals(oldAccessToken, HttpCache.getInstance().getEzAccessToken());
        assertTrue(last("/api/v3/userdevices/token").query.contains("accessToken=" + HttpCache.getInstance().getEzAccessToken()));
    }

    @Test
    public void sessionCookieIsStoredWholeAndAnEmptyOneClearsIt() throws Exception {
        assertEquals("ab==", sessionCookieAfterReplyWith("AS_SessionID=ab==; Path=/"));
        assertEquals("", sessionCookieAfterReplyWith("AS_SessionID=; Path=/"));
    }

    private static String sessionCookieAfterReplyWith(String setCookie) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").header("Set-Cookie", setCookie)
                        .body(ResponseBody.create("{}", null)).build())
                .build();
        client.newCall(new Request.Builder().url("http://app.example/api").build()).execute().close();
        return MMKVUtil.getSessionId();
    }

    private static StubServer.Seen last(String path) {
        List<StubServer.Seen> seen = StubServer.seen();
        for (int i = seen.size() - 1; i >= 0; i--) {
            if (seen.get(i).path.equals(path)) {
                return seen.get(i);
            }
        }
        throw new AssertionError("not requested: " + path);
    }
}
