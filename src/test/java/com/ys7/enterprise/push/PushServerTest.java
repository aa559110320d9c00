package com.ys7.enterprise.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.push.api.PushService;
import com.ys7.enterprise.push.api.request.PushRegistRequest;
import com.ys7.enterprise.push.api.request.PushUnRegisteRequest;
import com.ys7.enterprise.push.api.response.PushDomainPortResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.PushMessageEndpoints;
import server.StubServer;

/** The push calls against the stand-in server: server info, register, clearing the other signs, unregister. */
public class PushServerTest {

    private StubServer server;
    private PushService service;

    @Before
    public void setUp() {
        server = StubServer.start();
        service = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(PushService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void register(String sign) {
        PushRegistRequest request = new PushRegistRequest();
        request.iotAppId = "ys_enterprise";
        request.userId = "1";
        request.clientSign = sign;
        request.channelRegisterInfo = new ArrayList<>();
        PushRegistRequest.PushChannel channel = new PushRegistRequest.PushChannel();
        channel.channel = 99;
        request.channelRegisterInfo.add(channel);
        BaseResponse response = service.pushRegiste(request).blockingFirst();
        assertTrue(response.succeed());
    }

    @Test
    public void registerThenClearOtherSignsThenUnregister() {
        PushDomainPortResponse info = service.getServerInfo().blockingFirst();
        assertTrue(info.succeed());
        assertEquals("127.0.0.1", info.pushConfigVo.pushDasDomain);

        register("phone-a");
        register("phone-b");
        assertEquals(2, PushMessageEndpoints.PUSH_REGISTRATIONS.get("1").size());

        PushUnRegisteRequest exclude = new PushUnRegisteRequest();
        exclude.userId = "1";
        exclude.clientSign = "Single Sign On";
        exclude.excludeSign = "phone-b";
        assertTrue(service.pushUnRegiste(exclude).blockingFirst().succeed());
        assertEquals(1, PushMessageEndpoints.PUSH_REGISTRATIONS.get("1").size());
        assertTrue(PushMessageEndpoints.PUSH_REGISTRATIONS.get("1").containsKey("phone-b"));

        PushUnRegisteRequest unregister = new PushUnRegisteRequest();
        unregister.userId = "1";
        unregister.clientSign = "phone-b";
        assertTrue(service.pushUnRegiste(unregister).blockingFirst().succeed());
        assertTrue(PushMessageEndpoints.PUSH_REGISTRATIONS.get("1").isEmpty());
    }

    @Test
    public void registerWithoutUserIsRefused() {
        PushRegistRequest request = new PushRegistRequest();
        request.clientSign = "phone-a";
        BaseResponse response = service.pushRegiste(request).blockingFirst();
        assertEquals("400", response.code);
    }
}
